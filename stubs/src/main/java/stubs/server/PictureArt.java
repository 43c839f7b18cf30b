// Stand-in for the game's server: the pictures it serves. Each picture is a small grid of cells
// drawn in code from simple shapes (hearts, stars, trees, fish ...) in a handful of colours, and
// written out in the files the app reads from imgPixel/<id>/ (see PictureFiles).
package stubs.server;

/** Draws a motif on an n x n grid: each cell gets a palette index, 0 being the background. */
final class PictureArt {

    private PictureArt() {
    }

    /** Every motif the server can draw, each with its own palette: background first, then shapes. */
    static final String[] MOTIFS = {
            "heart", "star", "sun", "moon", "tree", "flower", "mushroom", "fish", "cat", "butterfly",
            "ladybug", "apple", "cherry", "icecream", "cupcake", "smiley", "robot", "snowman", "gem",
            "house", "boat", "rocket"
    };

    /** Palettes as RRGGBB, index 0 is the background. */
    static int[] palette(String motif) {
        String[] hex = switch (motif) {
            case "heart" -> new String[]{"FDF1F4", "E8334A", "FF9AA8"};
            case "star" -> new String[]{"1F2A52", "FFD23F", "FFF3B0"};
            case "sun" -> new String[]{"CFEFFF", "FFC93C", "FF8C32", "8A4B08"};
            case "moon" -> new String[]{"1B2140", "F4E9A8", "FFFFFF"};
            case "tree" -> new String[]{"EAF7FF", "2E8B57", "7B4A26", "E63946"};
            case "flower" -> new String[]{"F1FAEE", "FF77A9", "FFD23F", "3A9E4A"};
            case "mushroom" -> new String[]{"F4F1DE", "D62828", "FFFFFF", "EADBC8"};
            case "fish" -> new String[]{"BDE7FF", "FF8A3D", "FFB86B", "1D1D1D"};
            case "cat" -> new String[]{"FFF6E5", "9A9A9A", "FFB3C1", "2B2B2B"};
            case "butterfly" -> new String[]{"EAFBF0", "7B5CD6", "B9A5FF", "3A2E2E", "FFE066"};
            case "ladybug" -> new String[]{"DDF5D0", "E02020", "FFFFFF", "151515"};
            case "apple" -> new String[]{"FFF8E8", "D72638", "6B3E1F", "3FA34D", "FF8A95"};
            case "cherry" -> new String[]{"FFF0F3", "B5172B", "5C3D1E", "3FA34D"};
            case "icecream" -> new String[]{"E6F6FF", "FF9EC4", "E2B56B", "B8863B", "D90429"};
            case "cupcake" -> new String[]{"FFF9F0", "F7A1C4", "6FB7E9", "3F88C5", "D90429"};
            case "smiley" -> new String[]{"DFF3FF", "FFD93D", "3A2A1A", "FF9E9E"};
            case "robot" -> new String[]{"E9ECEF", "8D99AE", "48CAE4", "EF233C"};
            case "snowman" -> new String[]{"BFD9F2", "FFFFFF", "222222", "F77F00"};
            case "gem" -> new String[]{"F3F0FF", "4CC9F0", "4361EE", "B5EAFF"};
            case "house" -> new String[]{"D7F0FF", "F2CC8F", "B23A48", "7B4A26", "FFF3B0"};
            case "boat" -> new String[]{"E3F4FF", "8C5A3C", "FFFFFF", "4E3B2A", "2D7DD2"};
            case "rocket" -> new String[]{"14213D", "E5E5E5", "E63946", "FCA311", "48CAE4"};
            default -> throw new IllegalArgumentException("no motif " + motif);
        };
        int[] colors = new int[hex.length];
        for (int i = 0; i < hex.length; i++) {
            colors[i] = 0xFF000000 | Integer.parseInt(hex[i], 16);
        }
        return colors;
    }

    /**
     * A palette variant: variant 0 is the motif's own; variants 1 and 2 turn the hues of every
     * colour by 120 or 240 degrees, so one motif gives three pictures.
     */
    static int[] palette(String motif, int variant) {
        int[] colors = palette(motif);
        if (variant % 3 == 0) {
            return colors;
        }
        float turn = (variant % 3) / 3f;
        for (int i = 0; i < colors.length; i++) {
            int c = colors[i];
            float[] hsb = java.awt.Color.RGBtoHSB((c >> 16) & 255, (c >> 8) & 255, c & 255, null);
            colors[i] = 0xFF000000 | java.awt.Color.HSBtoRGB((hsb[0] + turn) % 1f, hsb[1], hsb[2]);
        }
        return colors;
    }

    /** Draws the motif on an n x n grid. With mirror set, the right half repeats the left one. */
    static int[][] draw(String motif, int n, boolean mirror) {
        int[][] grid = new int[n][n];
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                double u = (x + 0.5) / n * 2 - 1;
                double v = (y + 0.5) / n * 2 - 1;
                grid[y][x] = cell(motif, u, v);
            }
        }
        if (mirror) {
            for (int y = 0; y < n; y++) {
                for (int x = 0; x < n / 2; x++) {
                    grid[y][n - 1 - x] = grid[y][x];
                }
            }
        }
        return grid;
    }

    /** The palette index of the point (u, v), both in -1..1, v pointing down. */
    static int cell(String motif, double u, double v) {
        switch (motif) {
            case "heart": {
                double x = u * 1.4, y = -v * 1.4 + 0.2;
                double f = Math.pow(x * x + y * y - 1, 3) - x * x * y * y * y;
                if (f > 0) return 0;
                return circle(u, v, -0.35, -0.3, 0.16) ? 2 : 1;
            }
            case "star": {
                if (!inPolygon(u, v, starPoints(0, 0.05, 0.95, 0.4))) return 0;
                return inPolygon(u, v, starPoints(0, 0.05, 0.45, 0.19)) ? 2 : 1;
            }
            case "sun": {
                double r = Math.hypot(u, v), a = Math.atan2(v, u);
                if (circle(u, v, -0.17, -0.1, 0.07) || circle(u, v, 0.17, -0.1, 0.07)) return 3;
                if (r > 0.25 && r < 0.33 && v > 0.08) return 3;
                if (r < 0.5) return 1;
                if (r > 0.6 && r < 0.95 && Math.cos(8 * a) > 0.55) return 2;
                return 0;
            }
            case "moon": {
                if (circle(u, v, 0, 0, 0.75) && !circle(u, v, 0.38, -0.22, 0.62)) return 1;
                if (Math.abs(u - 0.6) + Math.abs(v + 0.62) < 0.11 || Math.abs(u - 0.72) + Math.abs(v - 0.45) < 0.09
                        || Math.abs(u + 0.7) + Math.abs(v + 0.78) < 0.08) return 2;
                return 0;
            }
            case "tree": {
                if (Math.abs(u) < 0.13 && v > 0.55 && v < 0.95) return 2;
                boolean leaf = triangle(u, v, -0.95, -0.35, 0.45) || triangle(u, v, -0.6, 0.15, 0.65)
                        || triangle(u, v, -0.25, 0.6, 0.85);
                if (!leaf) return 0;
                if (circle(u, v, -0.2, -0.15, 0.07) || circle(u, v, 0.25, 0.3, 0.07) || circle(u, v, -0.35, 0.45, 0.07))
                    return 3;
                return 1;
            }
            case "flower": {
                if (circle(u, v, 0, -0.3, 0.18)) return 2;
                for (int k = 0; k < 5; k++) {
                    double a = -Math.PI / 2 + k * 2 * Math.PI / 5;
                    if (circle(u, v, 0.34 * Math.cos(a), -0.3 + 0.34 * Math.sin(a), 0.2)) return 1;
                }
                if (Math.abs(u) < 0.09 && v > -0.1 && v < 0.95) return 3;
                if (ellipse(u, v, 0.25, 0.5, 0.22, 0.1) || ellipse(u, v, -0.25, 0.68, 0.22, 0.1)) return 3;
                return 0;
            }
            case "mushroom": {
                if (v <= 0.05 && ellipse(u, v, 0, 0.05, 0.9, 0.8)) {
                    if (circle(u, v, -0.4, -0.25, 0.13) || circle(u, v, 0.15, -0.5, 0.13) || circle(u, v, 0.5, -0.15, 0.11))
                        return 2;
                    return 1;
                }
                if (Math.abs(u) < 0.28 && v > 0.05 && v < 0.88) return 3;
                return 0;
            }
            case "fish": {
                if (circle(u, v, -0.4, -0.08, 0.08)) return 3;
                if (ellipse(u, v, -0.1, 0, 0.6, 0.42)) {
                    return Math.abs(u + 0.05) < 0.06 || Math.abs(u - 0.2) < 0.06 ? 2 : 1;
                }
                if (u > 0.42 && u < 0.95 && Math.abs(v) < (u - 0.42) * 0.95) return 2;
                return 0;
            }
            case "cat": {
                if (circle(u, v, -0.24, 0.02, 0.09) || circle(u, v, 0.24, 0.02, 0.09)) return 3;
                if (circle(u, v, 0, 0.25, 0.07)) return 2;
                boolean innerEar = inPolygon(u, v, new double[]{-0.52, -0.72, -0.62, -0.3, -0.3, -0.42})
                        || inPolygon(u, v, new double[]{0.52, -0.72, 0.62, -0.3, 0.3, -0.42});
                if (innerEar) return 2;
                boolean ear = inPolygon(u, v, new double[]{-0.55, -0.9, -0.78, -0.2, -0.15, -0.45})
                        || inPolygon(u, v, new double[]{0.55, -0.9, 0.78, -0.2, 0.15, -0.45});
                if (ear || ellipse(u, v, 0, 0.15, 0.72, 0.62)) return 1;
                return 0;
            }
            case "butterfly": {
                double au = Math.abs(u);
                if (au < 0.07 && Math.abs(v) < 0.7) return 3;
                if (circle(au, v, 0.45, -0.32, 0.12) || circle(au, v, 0.36, 0.4, 0.09)) return 4;
                if (ellipse(au, v, 0.45, -0.32, 0.4, 0.38)) return 1;
                if (ellipse(au, v, 0.36, 0.38, 0.3, 0.28)) return 2;
                if (au < 0.3 && Math.abs(v + 0.75 + (au - 0.15)) < 0.05 && au > 0.05) return 3;
                return 0;
            }
            case "ladybug": {
                if (v < -0.45 && circle(u, v, 0, -0.48, 0.33)) {
                    return circle(Math.abs(u), v, 0.13, -0.6, 0.06) ? 2 : 3;
                }
                if (circle(u, v, 0, 0.15, 0.72)) {
                    if (Math.abs(u) < 0.04) return 3;
                    if (circle(Math.abs(u), v, 0.35, -0.1, 0.13) || circle(Math.abs(u), v, 0.42, 0.35, 0.12)
                            || circle(Math.abs(u), v, 0.18, 0.6, 0.1)) return 3;
                    return 1;
                }
                return 0;
            }
            case "apple": {
                if (ellipse(u, v, 0.28, -0.68, 0.22, 0.09)) return 3;
                if (Math.abs(u - 0.02) < 0.06 && v > -0.82 && v < -0.4) return 2;
                if (circle(u, v, -0.22, 0.12, 0.55) || circle(u, v, 0.22, 0.12, 0.55)) {
                    return circle(u, v, -0.38, -0.08, 0.1) ? 4 : 1;
                }
                return 0;
            }
            case "cherry": {
                if (ellipse(u, v, 0.35, -0.72, 0.22, 0.09)) return 3;
                if (circle(u, v, -0.35, 0.45, 0.3) || circle(u, v, 0.32, 0.38, 0.3)) return 1;
                if (segment(u, v, -0.35, 0.15, 0.08, -0.72, 0.05) || segment(u, v, 0.32, 0.08, 0.08, -0.72, 0.05))
                    return 2;
                return 0;
            }
            case "icecream": {
                if (circle(u, v, 0, -0.75, 0.12)) return 4;
                if (circle(u, v, 0, -0.25, 0.45)) return 1;
                if (v > 0.05 && v < 0.95 && Math.abs(u) < 0.45 * (0.95 - v) / 0.9) {
                    return Math.abs(Math.sin((u + v) * 9)) < 0.25 || Math.abs(Math.sin((u - v) * 9)) < 0.25 ? 3 : 2;
                }
                return 0;
            }
            case "cupcake": {
                if (circle(u, v, 0, -0.72, 0.12)) return 4;
                if (v > 0.15 && v < 0.9 && Math.abs(u) < 0.6 - (v - 0.15) * 0.25) {
                    return Math.abs(Math.sin(u * 14)) < 0.35 ? 3 : 2;
                }
                if (ellipse(u, v, 0, 0.02, 0.72, 0.22) || ellipse(u, v, 0, -0.25, 0.55, 0.2)
                        || ellipse(u, v, 0, -0.48, 0.32, 0.16)) return 1;
                return 0;
            }
            case "smiley": {
                if (!circle(u, v, 0, 0, 0.88)) return 0;
                if (ellipse(u, v, -0.3, -0.22, 0.09, 0.16) || ellipse(u, v, 0.3, -0.22, 0.09, 0.16)) return 2;
                double r = Math.hypot(u, v + 0.05);
                if (r > 0.45 && r < 0.58 && v > 0.12) return 2;
                if (circle(u, v, -0.55, 0.15, 0.12) || circle(u, v, 0.55, 0.15, 0.12)) return 3;
                return 1;
            }
            case "robot": {
                if (circle(u, v, 0, -0.85, 0.1)) return 3;
                if (Math.abs(u) < 0.08 && v > -0.8 && v < -0.5) return 1;
                if (Math.abs(u) < 0.62 && v > -0.5 && v < 0.55) {
                    if (Math.abs(Math.abs(u) - 0.28) < 0.13 && Math.abs(v + 0.15) < 0.13) return 2;
                    if (Math.abs(u) < 0.35 && Math.abs(v - 0.3) < 0.07) return 3;
                    return 1;
                }
                if (Math.abs(u) > 0.62 && Math.abs(u) < 0.78 && Math.abs(v) < 0.18) return 3;
                if (Math.abs(u) < 0.2 && v >= 0.55 && v < 0.8) return 1;
                return 0;
            }
            case "snowman": {
                if (Math.abs(u) < 0.3 && v > -0.98 && v < -0.58) return 2;
                if (Math.abs(u) < 0.45 && v >= -0.58 && v < -0.5) return 2;
                if (circle(u, v, -0.12, -0.3, 0.05) || circle(u, v, 0.12, -0.3, 0.05)) return 2;
                if (u > -0.02 && u < 0.28 && Math.abs(v + 0.18) < 0.045 - u * 0.1) return 3;
                if (circle(u, v, 0, 0.35, 0.05) || circle(u, v, 0, 0.6, 0.05)) return 2;
                if (circle(u, v, 0, -0.2, 0.32) || circle(u, v, 0, 0.5, 0.44)) return 1;
                return 0;
            }
            case "gem": {
                if (v >= -0.55 && v < -0.2 && Math.abs(u) < 0.35 + (v + 0.55) / 0.35 * 0.45) {
                    return Math.abs(u) < 0.2 ? 3 : 1;
                }
                if (v >= -0.2 && v < 0.9 && Math.abs(u) < 0.8 * (0.9 - v) / 1.1) {
                    return u < 0 ? 2 : 1;
                }
                return 0;
            }
            case "house": {
                if (u > 0.35 && u < 0.55 && v > -0.8 && v < -0.35) return 2;
                if (triangle(u, v, -0.9, -0.05, 0.9)) return 2;
                if (Math.abs(u) < 0.65 && v >= -0.05 && v < 0.9) {
                    if (Math.abs(u + 0.05) < 0.17 && v > 0.42) return 3;
                    if ((Math.abs(u + 0.4) < 0.12 || Math.abs(u - 0.35) < 0.12) && Math.abs(v - 0.25) < 0.12) return 4;
                    return 1;
                }
                return 0;
            }
            case "boat": {
                if (v > 0.72) return Math.abs(Math.sin(u * 10 + v * 6)) < 0.3 ? 4 : 0;
                if (v > 0.35 && v <= 0.72 && Math.abs(u) < 0.85 - (v - 0.35) * 0.8) return 1;
                if (Math.abs(u + 0.02) < 0.04 && v > -0.88 && v <= 0.35) return 3;
                if (u > 0.06 && v > -0.82 && v < 0.25 && u < 0.06 + (v + 0.82) / 1.07 * 0.66) return 2;
                if (u < -0.08 && v > -0.5 && v < 0.25 && u > -0.08 - (v + 0.5) / 0.75 * 0.45) return 2;
                return 0;
            }
            case "rocket": {
                if (circle(u, v, 0, -0.2, 0.13)) return 4;
                double body = 0.3 * Math.sqrt(Math.max(0, 1 - Math.pow((v + 0.08) / 0.8, 2)));
                if (v < -0.55 && Math.abs(u) < body) return 2;
                if (Math.abs(u) < body) return 1;
                if (Math.abs(u) < 0.55 && v > 0.25 && v < 0.72 && Math.abs(u) < 0.25 + (v - 0.25) * 0.6) return 2;
                if (v >= 0.72 && v < 0.98 && Math.abs(u) < 0.16 * (0.98 - v) / 0.26 + 0.02) return 3;
                return 0;
            }
            default:
                throw new IllegalArgumentException("no motif " + motif);
        }
    }

    private static boolean circle(double u, double v, double cx, double cy, double r) {
        return (u - cx) * (u - cx) + (v - cy) * (v - cy) <= r * r;
    }

    private static boolean ellipse(double u, double v, double cx, double cy, double rx, double ry) {
        double a = (u - cx) / rx, b = (v - cy) / ry;
        return a * a + b * b <= 1;
    }

    /** A triangle pointing up: apex at (0, top), base from -half to half at y = base. */
    private static boolean triangle(double u, double v, double top, double base, double half) {
        return v >= top && v <= base && Math.abs(u) <= half * (v - top) / (base - top);
    }

    private static boolean segment(double u, double v, double x1, double y1, double x2, double y2, double width) {
        double dx = x2 - x1, dy = y2 - y1;
        double t = Math.max(0, Math.min(1, ((u - x1) * dx + (v - y1) * dy) / (dx * dx + dy * dy)));
        return Math.hypot(u - (x1 + t * dx), v - (y1 + t * dy)) <= width;
    }

    private static double[] starPoints(double cx, double cy, double outer, double inner) {
        double[] p = new double[20];
        for (int k = 0; k < 10; k++) {
            double a = -Math.PI / 2 + k * Math.PI / 5;
            double r = k % 2 == 0 ? outer : inner;
            p[2 * k] = cx + r * Math.cos(a);
            p[2 * k + 1] = cy + r * Math.sin(a);
        }
        return p;
    }

    /** Even-odd test against a polygon given as x0, y0, x1, y1 ... */
    private static boolean inPolygon(double u, double v, double[] p) {
        boolean in = false;
        int n = p.length / 2;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            double xi = p[2 * i], yi = p[2 * i + 1], xj = p[2 * j], yj = p[2 * j + 1];
            if ((yi > v) != (yj > v) && u < (xj - xi) * (v - yi) / (yj - yi) + xi) {
                in = !in;
            }
        }
        return in;
    }
}
