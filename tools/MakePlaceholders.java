// Makes the placeholder assets under src/main/assets: one flat, labelled rectangle per texture
// region (per frame for tiled ones) of every pack core/GameManager.java loads, the dirt images,
// the two fonts (copies of DejaVu) and silent sounds (needs oggenc).
// Run from the project root: java -Djava.awt.headless=true tools/MakePlaceholders.java
import java.awt.*;
import java.awt.image.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import javax.imageio.ImageIO;

/**
 * Reads the game manager's Java source with regular expressions to learn which texture packs exist
 * and, for each one, which region ids, tile grids and field names it uses. It then writes an XML
 * region list and a PNG atlas for every pack. A pack path with a variable between two
 * concatenations is expanded into five packs, one per world 1 to 5. main does all parsing and
 * calls makePack once per pack, which packs the regions, paints the frames and uses label and
 * write. The dirt images, the font copies and the sounds follow in that order, so a failure in one
 * step stops every later step.
 */
public class MakePlaceholders {
    /**
     * Every output path resolves against this relative root, so running from another directory
     * writes the assets elsewhere.
     */
    static final Path A = Paths.get("src/main/assets");
    // Sizes of one frame (w x h) by "pack:field" or field name; a region not named here takes its pack's default.
    static final String SIZES = """
        splashRegion 800x480 cloudRegion 800x300 starRegion 512x512 glowRegion 400x300 mapBackdropRegion 972x640
        sprite1Region 800x300 sprite2Region 800x200 sprite3Region 800x120
        levelSlotRegion 210x120 numberButtonRegion 100x90 worldRegion 60x60 borderRegion 800x15
        ringRegion 128x128 sidebarRegion 340x60 mapSwitchRegion 160x120 playButtonRegion 60x40 scaleBarRegion 200x20 scaleHandleRegion 30x40
        stageOneRegion 120x120 stageTwoRegion 120x120 stageThreeRegion 120x120 stageFourRegion 120x120
        stageFiveRegion 120x120 modeMenuRegion 120x120 controllerButtonRegion 60x60 lineButtonRegion 60x160
        catchButtonRegion 80x80 leftRightButtonRegion 200x80 questionButtonRegion 45x45
        panelBackgroundRegion 640x400 panelTitleRegion 400x80 messageBoxRegion 500x110 pausePanelRegion 800x580
        controlBaseRegion 128x128 controlKnobRegion 64x64 sliderBackgroundRegion 100x480 editorBackgroundTexture 700x60 createMenuRegion 300x160
        levelBorderTexture 20x580 vehicleObjectiveRegion 200x45 groupObjectiveRegion 200x45 objectObjectiveRegion 200x45
        pieceFrameRegion 80x80 editor_ui:menuButtonRegion 80x80
        containerRegion 160x56 boxRegion 40x40 palletRegion 80x16 rock1Region 40x36 rock2Region 50x40 rock3Region 60x44
        steelTexture 80x20 woodTexture 80x20 windowTexture 60x60 doorRegion 50x76 canRegion 30x40 roofRegion 120x20
        tntTexture 40x40 tileRegion 64x64 staticBlock1Region 100x100 staticBlock2Region 200x50 filteredBlockRegion 40x200
        bridgeRegion 200x20 bridgeLeftRegion 100x30 bridgeRightRegion 100x30 pillarLeftRegion 60x200 pillarRightRegion 60x200
        roofLeftRegion 100x60 roofRightRegion 100x60 roofLeftTexture 100x60 roofRightTexture 100x60
        scenery1Region 100x100 scenery2Region 100x100 scenery3Region 100x100 scenery4Region 100x100 scenery5Region 100x100
        scenery6Region 100x100 scenery7Region 100x100 scenery8Region 100x100 scenery9Region 100x100 scenery10Region 100x100
        scenery11Region 100x100 scenery12Region 100x100 scenery13Region 100x100 ship1Region 300x120 ship2Region 300x120 ship3Region 300x120 wheelTexture 64x64
        truckRegion 220x100 vanRegion 200x100 redPickupRegion 190x90 tipperTruckRegion 240x100 tipperBedRegion 170x50
        trailerTruckRegion 200x110 trailer1Region 330x60 trailer2Region 330x60
        forkliftRegion 150x110 forkliftArmRegion 76x50 forkliftForkRegion 12x80
        excavatorRegion 180x110 excavatorBoomRegion 150x24 excavatorStickRegion 175x20 excavatorBucketRegion 50x40
        pusherTexture 180x90 armTexture 120x20 tipTexture 75x60
        craneTexture 240x100 boomTexture 270x24 hookTexture 50x50
        craneCabinRegion 240x100 craneSectionOneRegion 234x30 craneSectionTwoRegion 234x24 craneSectionThreeRegion 208x18
        craneHookRegion 40x50 hookRegion 40x50 craneBaseRegion 60x420 craneTopRegion 500x40 craneTrolleyRegion 40x27
        craneArmRegion 270x30 craneForearmRegion 440x24 helicopterBodyRegion 200x100 helicopterSkidRegion 30x30
        helicopterCabinRegion 100x20 magnetRegion 60x30 indicatorRegion 40x80 indicatorOverlayRegion 30x30
        continueButtonRegion 125x100 ratingStarRegion 70x70 retryButtonRegion 100x100 menuButtonRegion 100x100
        shareButtonRegion 100x100 menu_utils:shareButtonRegion 60x40 toggleIconRegion 50x30 myLevelsTabRegion 160x50 onlineTabRegion 160x50
        resetButtonRegion 160x50 arrowRegion 60x50 backButtonRegion 80x60 editButtonRegion 60x40 testButtonRegion 60x40
        upArrowRegion 50x50 downArrowRegion 50x50 leftArrowRegion 50x50 rightArrowRegion 50x50 platformRegion 150x20
        pointMarkerRegion 40x80 facebookButtonRegion 150x60 supportButtonRegion 150x60 rateButtonRegion 80x80
        sidebarToggleRegion 50x50 soundToggleRegion 50x50 musicToggleRegion 50x50 vibrationToggleRegion 50x50
        brickRegion 40x30 smokeTexture 40x30 smokeSpriteTexture 60x60 fuseTexture 40x40 canAnimationRegion 40x40
        """;
    /**
     * Frame size per pack, keyed by the XML file's base name (directory and .xml dropped). It is
     * used when none of a region's names appears in SIZES; if the pack is also absent here,
     * makePack fails with a NullPointerException.
     */
    static final Map<String, String> DEFAULT = Map.of("splash", "800x480", "menu_backgrounds", "800x480",
            "menu_map", "972x640", "menu_utils", "100x60", "background", "800x200", "vehicles", "80x60",
            "gameui", "80x80", "animations", "40x40", "editor_ui", "64x64");

    /**
     * One textureregion id of a pack. cols and rows give its tile grid (1 x 1 when untiled), and
     * names holds every field assigned from it; these serve as sizing keys and as the frame label.
     */
    record Region(int id, int cols, int rows, List<String> names) {}

    public static void main(String[] args) throws Exception {
        Map<String, String> sizes = new HashMap<>();
        // Tokens alternate name and size, so an odd token count ends in
        // ArrayIndexOutOfBoundsException, and a repeated name keeps its last size.
        String[] t = SIZES.trim().split("\\s+");
        for (int i = 0; i < t.length; i += 2) sizes.put(t[i], t[i + 1]);
        String gm = Files.readString(Paths.get("src/main/java/com/selvoro/constructioncity/core/GameManager.java"));
        // pack object -> "dir/file.xml"; library field -> pack object; regions per library field
        Map<String, String> packOf = new LinkedHashMap<>(), libOf = new HashMap<>();
        // Captures the pack object, the path arguments up to the first closing parenthesis and the
        // string literal of the following .a( call. The path drops its quotes and turns a variable
        // between two plus signs into {}: "gfx/w" + world + "/" becomes gfx/w + world + / and then
        // gfx/w{}/, and the literal, say p.xml, is appended.
        Matcher m = Pattern.compile("(\\w+) = new org\\.andengine\\.d\\.c\\.a\\.a\\.a\\.a\\.c\\([^,]*, (.*?)\\)\\.a\\([^\"]*\"([^\"]*)\"").matcher(gm);
        while (m.find()) packOf.put(m.group(1), m.group(2).replace("\"", "").replaceAll(" *\\+ *\\w+ *\\+ *", "{}") + m.group(3));
        // Links a library field to its pack object through an argument-less .a() call; other such
        // assignments in the source are stored too, but they match no pack later and are ignored.
        m = Pattern.compile("(\\w+) = (?:this\\.)?(\\w+)\\.a\\(\\);").matcher(gm);
        while (m.find()) libOf.put(m.group(1), m.group(2));
        Map<String, TreeMap<Integer, Region>> packs = new LinkedHashMap<>();
        // Matches one or more chained assignments ending in lib.a(id) or lib.a(id, cols, rows).
        // Group 1 holds all assignees, group 2 the library field and groups 3 to 5 the numbers.
        m = Pattern.compile("((?:(?:this\\.)?\\w+ = )+)(?:this\\.)?(\\w+)\\.a\\( *(\\d+) *(?:, *(\\d+) *, *(\\d+) *)?\\)").matcher(gm);
        while (m.find()) {
            String pack = packOf.get(libOf.get(m.group(2)));
            // Calls whose receiver is not a library of a known pack are skipped.
            if (pack == null) continue;
            int id = Integer.parseInt(m.group(3));
            int c = m.group(4) == null ? 1 : Integer.parseInt(m.group(4)), r = m.group(5) == null ? 1 : Integer.parseInt(m.group(5));
            // An id met more than once is merged: names are added without duplicates, and the grid
            // takes the larger cols and rows. The TreeMap keeps ids ascending, which fixes the
            // order of the XML entries and of the colours.
            Region old = packs.computeIfAbsent(pack, k -> new TreeMap<>()).get(id);
            List<String> names = old == null ? new ArrayList<>() : old.names();
            // After this. is dropped, "a = b = " split on " = ?" gives a and b; blank pieces are
            // skipped.
            for (String n : m.group(1).replace("this.", "").split(" = ?")) if (!n.isBlank() && !names.contains(n.trim())) names.add(n.trim());
            packs.get(pack).put(id, new Region(id, Math.max(c, old == null ? 1 : old.cols()), Math.max(r, old == null ? 1 : old.rows()), names));
        }
        for (var e : packs.entrySet()) {
            String xml = e.getKey();
            // A templated path yields five packs, one per world 1 to 5, and the world number
            // shifts their colours; a plain path yields one pack with an empty world string.
            for (String w : xml.contains("{}") ? List.of("1", "2", "3", "4", "5") : List.of(""))
                makePack(xml.replace("{}", w), w, e.getValue().values(), sizes);
        }
        // One flat 128 x 512 dirt image per world, with hue and brightness rising by world: world
        // 1 gets hue 0.09 and brightness 0.41, and world 5 gets hue 0.21 and brightness 0.65.
        for (int w = 1; w <= 5; w++) {
            BufferedImage im = new BufferedImage(128, 512, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = im.createGraphics();
            g.setColor(Color.getHSBColor(0.06f + w * 0.03f, 0.6f, 0.35f + w * 0.06f));
            g.fillRect(0, 0, 128, 512);
            label(g, List.of("dirt" + w), 0, 0, 128, 512, g.getColor());
            write(im, A.resolve("gfx/game/textures/dirt" + w + ".png"));
        }
        // The DejaVu files come from a fixed system directory. If they are absent, Files.copy
        // throws and main stops after the atlases and dirt images, before any sound is made.
        Path font = A.resolve("font"), dv = Paths.get("/usr/share/fonts/truetype/dejavu");
        Files.createDirectories(font);
        Files.copy(dv.resolve("DejaVuSansMono-Bold.ttf"), font.resolve("Grilled.ttf"), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(dv.resolve("DejaVuSansMono.ttf"), font.resolve("Acens.ttf"), StandardCopyOption.REPLACE_EXISTING);
        Files.createDirectories(A.resolve("mfx"));
        // Every quoted mfx/<name>.ogg literal in the manager's source becomes one output sound.
        Matcher s = Pattern.compile("\"(mfx/\\w+\\.ogg)\"").matcher(gm);
        Path wav = Files.createTempFile("silence", ".wav");
        // 0.1 s of 8-bit mono 8 kHz silence as a WAV file for oggenc
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.allocate(844).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // 44 header bytes plus 800 samples make the 844 allocated. The RIFF size 836 leaves out
        // the first 8 bytes, and the byte rate 8000 is 8000 Hz times one 1-byte block. The rest is
        // filled with 0x80, the midpoint of unsigned 8-bit PCM.
        bb.put("RIFF".getBytes()).putInt(836).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(800);
        while (bb.hasRemaining()) bb.put((byte) 0x80);
        Files.write(wav, bb.array());
        try {
            // -q -1 asks for the lowest quality and -s 1 fixes the stream serial number across
            // runs. Exit codes are not checked, and an IOException from a failed start ends the
            // loop for all remaining sounds.
            while (s.find())
                new ProcessBuilder("oggenc", "-Q", "-q", "-1", "-s", "1", "-o", A.resolve(s.group(1)).toString(), wav.toString()).inheritIO().start().waitFor();
        } catch (IOException e) {
            System.err.println("oggenc not found (vorbis-tools): sounds left as they are");
        }
        Files.delete(wav);
    }

    /**
     * Builds one pack: it picks each region's size, shelf-packs the regions, paints every frame
     * into a power-of-two image and writes the XML beside a PNG of the same base name. The
     * iteration order of regions (ids ascending from the TreeMap) sets the XML order and each
     * region's colour.
     */
    static void makePack(String xml, String world, Collection<Region> regions, Map<String, String> sizes) throws IOException {
        // base is the file name without directory and .xml, so gfx/menu/menu_utils.xml gives
        // menu_utils. It keys DEFAULT and the pack:field overrides, and it names the PNG.
        String base = xml.substring(xml.lastIndexOf('/') + 1).replace(".xml", "");
        String png = base + ".png";
        // frame sizes, then shelf packing (tallest first) into rows at most 1024 (or the widest) across
        Map<Region, int[]> at = new LinkedHashMap<>();
        int maxW = 1024;
        for (Region r : regions) {
            String sz = DEFAULT.get(base);
            // The first name present in SIZES wins. A pack:field key is checked only when the
            // plain name is also listed, so menuButtonRegion is 80x80 in editor_ui and 100x100 in
            // other packs.
            for (String n : r.names()) if (sizes.containsKey(n)) { sz = sizes.getOrDefault(base + ":" + n, sizes.get(n)); break; }
            String[] wh = sz.split("x");
            // w and h cover the whole tile grid; a 3 x 1 region with 40x40 frames is 120 x 40.
            int w = Integer.parseInt(wh[0]) * r.cols(), h = Integer.parseInt(wh[1]) * r.rows();
            at.put(r, new int[]{0, 0, w, h});
            // The shelf width is at least 1024 and grows to the widest region, so every region
            // fits in some row.
            maxW = Math.max(maxW, w);
        }
        List<Region> order = new ArrayList<>(at.keySet());
        // Tallest first, so each shelf's height is set by its first region.
        order.sort((p, q) -> at.get(q)[3] - at.get(p)[3]);
        int x = 0, y = 0, rowH = 0;
        for (Region r : order) {
            int[] a = at.get(r);
            // Regions and rows are 2 px apart. With a 1024 limit, an 800-wide region moves x to
            // 802, so a following 300-wide one starts a new row at the first row's height plus 2.
            if (x + a[2] > maxW) { x = 0; y += rowH + 2; rowH = 0; }
            a[0] = x; a[1] = y; x += a[2] + 2; rowH = Math.max(rowH, a[3]);
        }
        // highestOneBit(n - 1) * 2 is the smallest power of two at least n for n >= 2: width 972
        // or 1024 gives 1024, and height 482 gives 512. Math.max keeps the argument positive for
        // an empty pack, which gets height 2.
        int W = Integer.highestOneBit(maxW - 1) * 2, H = Integer.highestOneBit(Math.max(1, y + rowH - 1)) * 2;
        BufferedImage im = new BufferedImage(W, H, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = im.createGraphics();
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<texture file=\"" + png + "\">\n");
        int k = 0;
        // Iterates in id order, not packing order, so the colour index k follows the ids.
        for (Region r : at.keySet()) {
            int[] a = at.get(r);
            int fw = a[2] / r.cols(), fh = a[3] / r.rows();
            // The per-region step spreads the hues of neighbouring ids apart. The base-name length
            // and the world number shift whole packs, so the five worlds differ.
            float hue = (k++ * 0.381966f + base.length() * 0.05f + (world.isEmpty() ? 0 : Integer.parseInt(world) * 0.17f)) % 1f;
            for (int i = 0; i < r.cols() * r.rows(); i++) {
                // each frame of a tiled region in its own colour: hue steps and alternating brightness
                Color c = Color.getHSBColor((hue + i * 0.23f) % 1f, 0.55f, i % 2 == 0 ? 0.9f : 0.55f);
                // Frames go row-major: frame i sits at column i % cols and row i / cols, so i = 4
                // in a 3-column grid is column 1, row 1.
                int fx = a[0] + i % r.cols() * fw, fy = a[1] + i / r.cols() * fh;
                g.setColor(c);
                g.fillRect(fx, fy, fw, fh);
                g.setColor(c.darker().darker());
                // Width and height minus 1 keep the border inside the frame.
                g.drawRect(fx, fy, fw - 1, fh - 1);
                List<String> lines = new ArrayList<>(r.names());
                if (r.cols() * r.rows() > 1) lines.add("#" + i);
                label(g, lines, fx, fy, fw, fh, c);
            }
            // Each entry records the whole grid's rectangle, not its single frames.
            sb.append(String.format("  <textureregion id=\"%d\" x=\"%d\" y=\"%d\" width=\"%d\" height=\"%d\"/>\n", r.id(), a[0], a[1], a[2], a[3]));
        }
        Path out = A.resolve(xml);
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("</texture>\n").toString());
        write(im, out.resolveSibling(png));
    }

    // Writes the names (camel-case words wrapped to the width) in the largest size from 13 px down to 7 that fits.
    static void label(Graphics2D g, List<String> names, int x, int y, int w, int h, Color bg) {
        List<String> words = new ArrayList<>();
        // Splits before an upper-case letter that follows a lower-case letter or digit:
        // sprite1Region gives sprite1 and Region. A frame tag such as #3 stays one word.
        for (String n : names) words.addAll(Arrays.asList(n.split("(?<=[a-z0-9])(?=[A-Z])")));
        for (int size = 13; size >= 7; size--) {
            g.setFont(new Font("DejaVu Sans", Font.BOLD, size));
            FontMetrics fm = g.getFontMetrics();
            List<String> lines = new ArrayList<>();
            String cur = "";
            for (String word : words) {
                // A word that begins one of the names starts a fresh line, so each name and the
                // frame tag open their own line.
                boolean newName = names.stream().anyMatch(n -> n.startsWith(word)) && !cur.isEmpty();
                // Each side keeps 2 px of margin, hence w - 4. A single word wider than that still
                // takes a line of its own.
                if (!cur.isEmpty() && (newName || fm.stringWidth(cur + word) > w - 4)) { lines.add(cur); cur = ""; }
                cur += word;
            }
            lines.add(cur);
            int lh = fm.getAscent();
            // Text that is too tall or too wide retries at the next smaller size. At size 7 it is
            // drawn anyway, and the clip below cuts the overflow.
            if (size > 7 && (lines.size() * (lh + 1) > h - 2 || lines.stream().anyMatch(l -> fm.stringWidth(l) > w - 4))) continue;
            // Weighted brightness 0.3 R + 0.6 G + 0.1 B: above 128 gives black text, otherwise
            // white.
            g.setColor((bg.getRed() * 3 + bg.getGreen() * 6 + bg.getBlue()) / 10 > 128 ? Color.BLACK : Color.WHITE);
            // ty is the first baseline, which centres lines of ascent plus 1 px within the frame's
            // height.
            int ty = y + (h - lines.size() * (lh + 1)) / 2 + lh;
            // The clip keeps size-7 overflow out of neighbouring frames; resetting it afterwards
            // leaves later fills unclipped.
            g.setClip(x, y, w, h);
            for (String l : lines) { g.drawString(l, x + (w - fm.stringWidth(l)) / 2, ty); ty += lh + 1; }
            g.setClip(null);
            return;
        }
    }

    // Saves as an indexed (palette) PNG: the images hold few flat colours and no anti-aliasing.
    static void write(BufferedImage im, Path p) throws IOException {
        Files.createDirectories(p.getParent());
        LinkedHashMap<Integer, Integer> pal = new LinkedHashMap<>();
        // Index 0 is the pixel value 0 (fully transparent) and is declared the transparent index
        // below, so the unpainted gaps between regions stay transparent.
        pal.put(0, 0);
        int[] px = im.getRGB(0, 0, im.getWidth(), im.getHeight(), null, 0, im.getWidth());
        // Other colours get indices in order of first appearance.
        for (int v : px) pal.putIfAbsent(v, pal.size());
        int[] cmap = pal.keySet().stream().mapToInt(Integer::intValue).toArray();
        // An 8-bit index holds at most 256 entries, so more colours stop the run.
        if (cmap.length > 256) throw new IllegalStateException(p + ": " + cmap.length + " colours");
        IndexColorModel cm = new IndexColorModel(8, cmap.length, cmap, 0, true, 0, DataBuffer.TYPE_BYTE);
        BufferedImage out = new BufferedImage(im.getWidth(), im.getHeight(), BufferedImage.TYPE_BYTE_INDEXED, cm);
        // The raster bytes and the getRGB array are both row-major with the width as stride, so
        // index i addresses the same pixel in each.
        byte[] data = ((DataBufferByte) out.getRaster().getDataBuffer()).getData();
        // Indices above 127 become negative bytes, but the stored bits still read back as 128 to
        // 255.
        for (int i = 0; i < px.length; i++) data[i] = (byte) (int) pal.get(px[i]);
        ImageIO.write(out, "png", p.toFile());
    }
}
