// Stand-in for the game's server: the small data set it holds (pictures, library categories,
// daily pictures, collections, jigsaws, events, family scenes, boutique). Dates and count-downs
// are worked out from the server's clock when asked.
package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PictureSet {

    static final int TYPE_NORMAL = 1;
    static final int TYPE_COLOR = 3;
    static final int TYPE_3D = 4;
    static final int TYPE_MIRROR = 7;

    /**
     * One picture. {@code quarter} is -1, or 0..3 for a jigsaw piece (a quarter of the motif drawn
     * twice as large); {@code depth} is the 3D model's depth; {@code keys} are the category keys;
     * {@code addedDaysAgo} orders "New"; {@code label} is null for every A/B label, else the only
     * label that sees it; {@code test} pictures are sent only to clients in debug mode.
     */
    record Pic(String id, String name, String motif, int variant, int size, int type, int quarter, int depth,
               List<String> keys, int price, int addedDaysAgo, String label, boolean test) {
    }

    record Category(String id, String name, String key) {
    }

    /** A collection or a jigsaw (a jigsaw has exactly 4 pictures). Price is for the whole set. */
    record Album(String id, String name, String desc, String color, List<String> imageIds, int price) {
    }

    /** An event: runs from startDaysAgo for days; image i unlocks i days after the start. */
    record Event(String id, String name, String desc, String color, int startDaysAgo, int days, List<String> imageIds) {
    }

    /** A point of a family scene: a frame on the map (map pixels) and the pictures that fit it. */
    record Point(String id, float x, float y, float w, float h, List<String> imageIds) {
    }

    record Scene(String id, String name, String wall, String floor, List<Point> points) {
    }

    static final int MAP_WIDTH = 720;
    static final int MAP_HEIGHT = 1080;

    final Map<String, Pic> pics = new LinkedHashMap<>();
    final List<Category> categories = new ArrayList<>();
    final List<String> library = new ArrayList<>();
    final List<String> daily = new ArrayList<>();
    final List<String> boutique = new ArrayList<>();
    final List<Album> collections = new ArrayList<>();
    final List<Album> jigsaws = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    final List<Scene> scenes = new ArrayList<>();
    /** Pictures that a player unlocks by watching a rewarded video. */
    final List<String> videoLocked = List.of("cherry-2");

    PictureSet() {
        categories.add(new Category("", "New", "NEW"));
        categories.add(new Category("animals", "Animals", "ANI"));
        categories.add(new Category("food", "Food", "FOO"));
        categories.add(new Category("figures", "Figures", "FIG"));
        categories.add(new Category("glitter", "Glitter", "GLI"));
        categories.add(new Category("colored", "Colored", "COLORED"));
        categories.add(new Category("nature", "Nature", "NAT"));
        categories.add(new Category("things", "Things", "OBJ"));
        categories.add(new Category("mirror", "Mirror", "MIR"));
        categories.add(new Category("3d", "3D", "3D"));

        int[] sizes = {16, 20, 24, 28, 32};
        int age = 0;
        for (int i = 0; i < PictureArt.MOTIFS.length; i++) {
            String motif = PictureArt.MOTIFS[i];
            addLibrary(new Pic(motif, title(motif), motif, 0, sizes[i % sizes.length], TYPE_NORMAL, -1, 0,
                    keysOf(motif), 0, age++, null, false));
        }
        for (int i = 0; i < PictureArt.MOTIFS.length; i += 2) {
            String motif = PictureArt.MOTIFS[i];
            addLibrary(new Pic(motif + "-2", title(motif) + " II", motif, 1, sizes[(i + 2) % sizes.length], TYPE_NORMAL,
                    -1, 0, keysOf(motif), 0, age++, null, false));
        }
        // A third palette of each motif: the "New" list runs past its first page of 60.
        for (int i = 0; i < PictureArt.MOTIFS.length; i++) {
            String motif = PictureArt.MOTIFS[i];
            addLibrary(new Pic(motif + "-3", title(motif) + " III", motif, 2, sizes[(i + 1) % sizes.length], TYPE_NORMAL,
                    -1, 0, keysOf(motif), 0, age++, null, false));
        }
        for (String motif : new String[]{"flower", "fish", "house"}) {
            addLibrary(new Pic("c-" + motif, title(motif) + " in colour", motif, 0, 24, TYPE_COLOR, -1, 0,
                    List.of("COLORED"), 0, age++, null, false));
        }
        for (String motif : new String[]{"butterfly", "heart", "robot", "gem"}) {
            addLibrary(new Pic("m-" + motif, title(motif) + " mirror", motif, 2, 20, TYPE_MIRROR, -1, 0,
                    List.of("MIR"), 0, age++, null, false));
        }
        for (String motif : new String[]{"heart", "star", "mushroom", "house"}) {
            addLibrary(new Pic("3d-" + motif, title(motif) + " 3D", motif, 0, 16, TYPE_3D, -1, 3,
                    List.of("3D"), 0, age++, null, false));
        }
        // Seen only by clients in A/B label 1, and only by clients in debug mode.
        addLibrary(new Pic("l-cupcake", "Cupcake B", "cupcake", 2, 20, TYPE_NORMAL, -1, 0, keysOf("cupcake"), 0, 0, "1", false));
        addLibrary(new Pic("t-rocket", "Test rocket", "rocket", 2, 16, TYPE_NORMAL, -1, 0, keysOf("rocket"), 0, 0, null, true));

        // Daily pictures: the first is today's, each next one a day older.
        String[] dailyMotifs = {"sun", "flower", "cat", "apple", "star", "boat", "tree", "fish", "cupcake", "moon",
                "ladybug", "house", "heart", "snowman"};
        for (String motif : dailyMotifs) {
            add(new Pic("d-" + motif, title(motif) + " of the day", motif, 2, 24, TYPE_NORMAL, -1, 0, keysOf(motif),
                    0, 0, null, false));
            daily.add("d-" + motif);
        }

        for (String motif : new String[]{"gem", "rocket", "butterfly", "smiley", "mushroom", "cherry", "robot", "star"}) {
            add(new Pic("bq-" + motif, title(motif) + " boutique", motif, 1, 28, TYPE_NORMAL, -1, 0, keysOf(motif),
                    0, 0, null, false));
            boutique.add("bq-" + motif);
        }

        collections.add(new Album("col-sweets", "Sweets", "Something sweet for every day", "#FF9EC4",
                List.of("icecream", "cupcake", "cherry", "apple", "cupcake-2", "cherry-2"), 0));
        collections.add(new Album("col-garden", "Garden", "Flowers, bugs and sunshine", "#3FA34D",
                List.of("flower", "tree", "ladybug", "butterfly", "mushroom", "sun"), 0));
        collections.add(new Album("col-space", "Space", "A trip to the stars", "#14213D",
                List.of("rocket", "moon", "star", "star-2", "sun-2"), 60));
        collections.add(new Album("col-friends", "Friends", "Faces to colour", "#FFD93D",
                List.of("smiley", "robot", "snowman", "cat", "smiley-2"), 0));

        for (String motif : new String[]{"house", "boat", "cat"}) {
            List<String> pieces = new ArrayList<>();
            for (int q = 0; q < 4; q++) {
                String id = "jig-" + motif + "-" + q;
                add(new Pic(id, title(motif) + " " + (q + 1) + "/4", motif, 0, 20, TYPE_NORMAL, q, 0, keysOf(motif),
                        0, 0, null, false));
                pieces.add(id);
            }
            jigsaws.add(new Album("jig-" + motif, title(motif) + " jigsaw", "Four pictures make one", "#48CAE4",
                    pieces, 0));
        }

        events.add(event("ev-winter", "Winter cards", "A new card every day", "#4361EE", 2, 14,
                "snowman", "star", "tree", "moon", "gem"));
        events.add(event("ev-sea", "Sea week", "Colour the sea", "#2D7DD2", 1, 7,
                "fish", "boat", "sun", "heart"));

        scenes.add(new Scene("fam-living", "Living room", "#F2E8CF", "#BC8A5F", List.of(
                new Point("fam-living-1", 80, 180, 220, 220, List.of("sun", "flower", "boat")),
                new Point("fam-living-2", 420, 160, 220, 220, List.of("cat", "fish")),
                new Point("fam-living-3", 260, 760, 200, 200, List.of("apple", "cupcake", "icecream")))));
        scenes.add(new Scene("fam-garden", "Garden", "#CFEFFF", "#6AA84F", List.of(
                new Point("fam-garden-1", 60, 120, 240, 240, List.of("tree", "sun")),
                new Point("fam-garden-2", 400, 300, 240, 240, List.of("butterfly", "ladybug")),
                new Point("fam-garden-3", 250, 780, 220, 220, List.of("mushroom", "flower")))));
    }

    private Event event(String id, String name, String desc, String color, int startDaysAgo, int days, String... motifs) {
        List<String> ids = new ArrayList<>();
        for (String motif : motifs) {
            String picId = id + "-" + motif;
            add(new Pic(picId, title(motif), motif, 2, 20, TYPE_NORMAL, -1, 0, keysOf(motif), 0, 0, null, false));
            ids.add(picId);
        }
        return new Event(id, name, desc, color, startDaysAgo, days, ids);
    }

    private void add(Pic pic) {
        pics.put(pic.id(), pic);
    }

    private void addLibrary(Pic pic) {
        add(pic);
        library.add(pic.id());
    }

    static String title(String motif) {
        return Character.toUpperCase(motif.charAt(0)) + motif.substring(1);
    }

    /** The category keys of a motif (each motif is in one or two library categories). */
    static List<String> keysOf(String motif) {
        return switch (motif) {
            case "fish", "butterfly", "ladybug" -> List.of("ANI");
            case "cat" -> List.of("ANI", "FIG");
            case "apple", "cherry", "icecream", "cupcake" -> List.of("FOO");
            case "mushroom" -> List.of("FOO", "NAT");
            case "smiley", "robot", "snowman" -> List.of("FIG");
            case "heart", "star", "gem" -> List.of("GLI");
            case "moon" -> List.of("GLI", "NAT");
            case "tree", "flower", "sun" -> List.of("NAT");
            default -> List.of("OBJ");
        };
    }

    Category category(String id) {
        for (Category c : categories) {
            if (c.id().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The date of the i-th daily picture: today for the first, one day earlier for each next. */
    static LocalDate dailyDate(int i, LocalDate today) {
        return today.minusDays(i);
    }
}
