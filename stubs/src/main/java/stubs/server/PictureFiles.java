// Stand-in for the game's server: writes a picture's files in the form the app reads them from
// imgPixel/<id>/ once its zip is unpacked (ColorBitmapHelper.loadImageData, ImageUtils,
// PixelFillRenderer, ResultImageActivity, the 3D editor's native loader).
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * The zip of a picture holds, at its root, files with no extension:
 * <ul>
 * <li>{@code region}: PNG, one pixel per cell; the red channel is the cell's colour number
 * (1, 2, 3 ...), 0 would be a cell that is not coloured;</li>
 * <li>{@code colored}: PNG, one pixel per cell, the cell's colour;</li>
 * <li>{@code gray}: PNG, the light grey the editor shows under cells not yet coloured;</li>
 * <li>{@code extra}: only for colour pictures (type 3), a PNG of the source picture, shaded; and for
 * 3D pictures (type 4), the model as a voxel list (below).</li>
 * </ul>
 * The files are stored plain: the app's ByteCodec.decode passes them through as they are.
 *
 * <p>Voxel list (the 3D model in {@code extra}), UTF-8 text, one record a line, '#' starts a comment:
 * <pre>
 * voxels 1                 format name and version
 * size W H D               bounding box in voxels (x to the right, y down, z towards the viewer)
 * colors N                 then N lines "RRGGBB": colour number 1 is the first line
 * count M                  then M lines "x y z number": one voxel each, 0 &lt;= x &lt; W ...
 * </pre>
 * Every voxel carries a colour number 1..N; the picture is done when every voxel is coloured.
 */
final class PictureFiles {

    private PictureFiles() {
    }

    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    /** The cells of a picture: palette indexes and the palette (index 0 is the background). */
    record Cells(int[][] grid, int[] palette) {
        int size() {
            return grid.length;
        }
    }

    static Cells cells(PictureSet.Pic pic) {
        int[] palette = PictureArt.palette(pic.motif(), pic.variant());
        if (pic.quarter() < 0) {
            return new Cells(PictureArt.draw(pic.motif(), pic.size(), pic.type() == PictureSet.TYPE_MIRROR), palette);
        }
        // A jigsaw piece: one quarter of the motif drawn twice as large.
        int[][] big = PictureArt.draw(pic.motif(), pic.size() * 2, false);
        int n = pic.size();
        int ox = (pic.quarter() % 2) * n, oy = (pic.quarter() / 2) * n;
        int[][] grid = new int[n][n];
        for (int y = 0; y < n; y++) {
            System.arraycopy(big[oy + y], ox, grid[y], 0, n);
        }
        return new Cells(grid, palette);
    }

    /** Colour numbers: the palette indexes used in the grid, counted from 1 in palette order. */
    private static int[] numbers(Cells cells) {
        boolean[] used = new boolean[cells.palette().length];
        for (int[] row : cells.grid()) {
            for (int index : row) {
                used[index] = true;
            }
        }
        int[] number = new int[used.length];
        int next = 1;
        for (int i = 0; i < used.length; i++) {
            number[i] = used[i] ? next++ : 0;
        }
        return number;
    }

    static byte[] zip(PictureSet.Pic pic) {
        return CACHE.computeIfAbsent("zip:" + pic.id(), k -> {
            Cells cells = cells(pic);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                if (pic.type() == PictureSet.TYPE_3D) {
                    put(zip, "extra", voxels(cells, pic.depth()).getBytes(StandardCharsets.UTF_8));
                } else {
                    put(zip, "region", png(region(cells), 1));
                    put(zip, "colored", png(colored(cells, false), 1));
                    put(zip, "gray", png(gray(cells), 1));
                    if (pic.type() == PictureSet.TYPE_COLOR) {
                        put(zip, "extra", png(colored(cells, true), 1));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    /** The list thumbnail: the grey picture, each cell a square block, about 256 pixels wide. */
    static byte[] thumbnail(PictureSet.Pic pic) {
        return CACHE.computeIfAbsent("thumb:" + pic.id(), k -> {
            Cells cells = cells(pic);
            return png(gray(cells), Math.max(1, 256 / cells.size()));
        });
    }

    /** The coloured picture as a cover, each cell a square block, about 256 pixels wide. */
    static byte[] cover(PictureSet.Pic pic) {
        return CACHE.computeIfAbsent("cover:" + pic.id(), k -> {
            Cells cells = cells(pic);
            return png(colored(cells, false), Math.max(1, 256 / cells.size()));
        });
    }

    /** The coloured picture with its background left transparent (family scene stickers). */
    static byte[] sticker(PictureSet.Pic pic) {
        return CACHE.computeIfAbsent("sticker:" + pic.id(), k -> {
            Cells cells = cells(pic);
            BufferedImage image = colored(cells, false);
            for (int y = 0; y < cells.size(); y++) {
                for (int x = 0; x < cells.size(); x++) {
                    if (cells.grid()[y][x] == 0) {
                        image.setRGB(x, y, 0);
                    }
                }
            }
            return png(image, Math.max(1, 128 / cells.size()));
        });
    }

    /** A wide banner: the pictures' covers side by side on a band of the given colour. */
    static byte[] banner(String key, int color, PictureSet.Pic... pics) {
        return CACHE.computeIfAbsent("banner:" + key, k -> {
            int w = 640, h = 280;
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    image.setRGB(x, y, color);
                }
            }
            int slot = w / Math.max(1, pics.length);
            for (int i = 0; i < pics.length; i++) {
                Cells cells = cells(pics[i]);
                int block = Math.min(slot - 20, h - 40) / cells.size();
                int left = i * slot + (slot - block * cells.size()) / 2, top = (h - block * cells.size()) / 2;
                BufferedImage c = colored(cells, false);
                for (int y = 0; y < cells.size() * block; y++) {
                    for (int x = 0; x < cells.size() * block; x++) {
                        image.setRGB(left + x, top + y, c.getRGB(x / block, y / block));
                    }
                }
            }
            return png(image, 1);
        });
    }

    /** A plain card in one colour with a lighter frame (the back of an event card). */
    static byte[] card(String key, int color) {
        return CACHE.computeIfAbsent("card:" + key, k -> {
            int w = 180, h = 240;
            int light = lighten(color, 0.5);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    boolean frame = x < 10 || y < 10 || x >= w - 10 || y >= h - 10 || (x + y) % 24 < 3;
                    image.setRGB(x, y, frame ? light : color);
                }
            }
            return png(image, 1);
        });
    }

    /**
     * A family scene's map: a room in two colours (wall above, floor below) with a light frame
     * where each point is, so the player sees where a picture goes.
     */
    static byte[] map(String key, int wall, int floor, int w, int h, float[][] points) {
        return CACHE.computeIfAbsent("map:" + key, k -> {
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    image.setRGB(x, y, y < h * 0.65 ? wall : ((x / 40 + y / 40) % 2 == 0 ? floor : lighten(floor, 0.15)));
                }
            }
            int frame = lighten(wall, 0.6);
            for (float[] p : points) {
                for (int y = (int) p[1] - 4; y < p[1] + p[3] + 4; y++) {
                    for (int x = (int) p[0] - 4; x < p[0] + p[2] + 4; x++) {
                        boolean edge = x < p[0] || y < p[1] || x >= p[0] + p[2] || y >= p[1] + p[3];
                        if (edge && x >= 0 && y >= 0 && x < w && y < h) {
                            image.setRGB(x, y, frame);
                        }
                    }
                }
            }
            return png(image, 1);
        });
    }

    static BufferedImage region(Cells cells) {
        int[] number = numbers(cells);
        int n = cells.size();
        BufferedImage image = new BufferedImage(n, n, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                image.setRGB(x, y, 0xFF000000 | (number[cells.grid()[y][x]] << 16));
            }
        }
        return image;
    }

    /** The cells' colours; shaded, each cell a little lighter towards the top left (colour pictures). */
    static BufferedImage colored(Cells cells, boolean shaded) {
        int n = cells.size();
        BufferedImage image = new BufferedImage(n, n, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int color = cells.palette()[cells.grid()[y][x]];
                image.setRGB(x, y, shaded ? lighten(color, 0.35 * (1 - (x + y) / (2.0 * n))) : color);
            }
        }
        return image;
    }

    static BufferedImage gray(Cells cells) {
        int n = cells.size();
        BufferedImage image = new BufferedImage(n, n, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int c = cells.palette()[cells.grid()[y][x]];
                double lum = 0.3 * ((c >> 16) & 255) + 0.59 * ((c >> 8) & 255) + 0.11 * (c & 255);
                int g = (int) Math.round(255 - (255 - lum) * 0.45);
                image.setRGB(x, y, 0xFF000000 | g << 16 | g << 8 | g);
            }
        }
        return image;
    }

    /** The 3D model: every cell that is not background, pushed out to the given depth. */
    static String voxels(Cells cells, int depth) {
        int[] number = numbers(cells);
        // The background is not part of the model: numbers are counted again without it.
        int[] shapeNumber = new int[number.length];
        int next = 1;
        StringBuilder colors = new StringBuilder();
        for (int i = 1; i < number.length; i++) {
            if (number[i] > 0) {
                shapeNumber[i] = next++;
                colors.append(String.format("%06X%n", cells.palette()[i] & 0xFFFFFF));
            }
        }
        int n = cells.size();
        StringBuilder list = new StringBuilder();
        int count = 0;
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int index = cells.grid()[y][x];
                if (index == 0) {
                    continue;
                }
                for (int z = 0; z < depth; z++) {
                    list.append(x).append(' ').append(y).append(' ').append(z).append(' ')
                            .append(shapeNumber[index]).append('\n');
                    count++;
                }
            }
        }
        return "# 3D model of the game's server stand-in\nvoxels 1\nsize " + n + " " + n + " " + depth + "\n"
                + "colors " + (next - 1) + "\n" + colors + "count " + count + "\n" + list;
    }

    private static int lighten(int color, double amount) {
        int r = (color >> 16) & 255, g = (color >> 8) & 255, b = color & 255;
        r = (int) (r + (255 - r) * amount);
        g = (int) (g + (255 - g) * amount);
        b = (int) (b + (255 - b) * amount);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    static byte[] png(BufferedImage image, int scale) {
        BufferedImage out = image;
        if (scale > 1) {
            out = new BufferedImage(image.getWidth() * scale, image.getHeight() * scale, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < out.getHeight(); y++) {
                for (int x = 0; x < out.getWidth(); x++) {
                    out.setRGB(x, y, image.getRGB(x / scale, y / scale));
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(out, "png", bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }
}
