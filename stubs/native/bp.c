/*
 * Stand-in for the 3D renderer library `bp` (libbp.so) of the 3D editor: the JNI functions of
 * com.bradalix.pixel.business.edit.three.jni.NativeInterface and PixelGLRenderer.
 *
 * No GL: nothing is drawn on screen, the draw-frame functions only keep camera state. The model
 * is the voxel list the server stand-in puts in a 3D picture's `extra` file (see
 * stubs/src/main/java/stubs/server/PictureFiles.java). Seen from the front (looking down z), the
 * model fits the view above the bottom padding; a tap lands on the column of voxels under the
 * finger and reaches its front-most voxel not yet coloured (the stand-in draws no depth, so
 * coloured voxels let the tap through). Colouring goes back to Java through NativeCallback:
 * onColorFilled for every coloured voxel, ensureThingsEnable / onThingsUsed for bomb and bucket.
 *
 * Save state file: "bpsave 1", "count M", then one line of M characters, '1' for a coloured
 * voxel, in the order of the model's voxel list.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define THING_BOMB 1
#define THING_BUCKET 2
#define THING_NONE 3
#define FLAG_ANIM_END 100
#define FLAG_PAN_START 3
#define FLAG_ROTATE_START 4
#define BOMB_RADIUS 2

typedef struct {
    int w, h, d;
    int ncolors;
    int *colors;          /* ARGB, colour number i + 1 */
    int count;
    int *vx, *vy, *vz, *vn; /* voxel position and colour number */
    unsigned char *filled;
    int *grid;            /* w * h * d cells: voxel index or -1 */
    int *done;            /* coloured voxels per colour */
    int *total;           /* voxels per colour */
    int selected;         /* colour index or -1 */
    int thing;
    int padding_bottom;
    int force_scale;
    int only_view;
    float background[4];
    float transform[5];   /* translateX, translateY, 0, rotation, scale */
    char *save_path;
    jobject callback;
} PixelObj;

typedef struct {
    PixelObj *obj;
    int width, height;
    float density;
    int background_visible;
    int tracking;         /* a gesture is going on */
    int multi;            /* more than one finger took part in it */
    int moved;
} Renderer;

static PixelObj *OBJ(jlong handle) { return (PixelObj *) (intptr_t) handle; }
static Renderer *REN(jlong ptr) { return (Renderer *) (intptr_t) ptr; }

/* ---- callbacks into NativeCallback ---- */

/* A Java exception left pending by an earlier callback stops the calls that would follow. */
static void call_int(JNIEnv *env, PixelObj *o, const char *name, int value) {
    if (o->callback == NULL || (*env)->ExceptionCheck(env)) return;
    jclass cls = (*env)->GetObjectClass(env, o->callback);
    jmethodID m = (*env)->GetMethodID(env, cls, name, "(I)V");
    (*env)->DeleteLocalRef(env, cls);
    if (m != NULL) (*env)->CallVoidMethod(env, o->callback, m, value);
}

static int call_ensure(JNIEnv *env, PixelObj *o, int thing) {
    if (o->callback == NULL || (*env)->ExceptionCheck(env)) return 0;
    jclass cls = (*env)->GetObjectClass(env, o->callback);
    jmethodID m = (*env)->GetMethodID(env, cls, "ensureThingsEnable", "(I)Z");
    (*env)->DeleteLocalRef(env, cls);
    if (m == NULL) return 0;
    return (*env)->CallBooleanMethod(env, o->callback, m, thing) == JNI_TRUE;
}

static void call_void(JNIEnv *env, PixelObj *o, const char *name) {
    if (o->callback == NULL || (*env)->ExceptionCheck(env)) return;
    jclass cls = (*env)->GetObjectClass(env, o->callback);
    jmethodID m = (*env)->GetMethodID(env, cls, name, "()V");
    (*env)->DeleteLocalRef(env, cls);
    if (m != NULL) (*env)->CallVoidMethod(env, o->callback, m);
}

/* ---- model ---- */

static char *dup_string(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return copy;
}

static void free_obj(PixelObj *o) {
    free(o->colors);
    free(o->vx); free(o->vy); free(o->vz); free(o->vn);
    free(o->filled); free(o->grid); free(o->done); free(o->total);
    free(o->save_path);
    free(o);
}

/* Next line that is not blank or a comment, or NULL at the end of the file. */
static char *next_line(FILE *f, char *buf, int size) {
    while (fgets(buf, size, f) != NULL) {
        char *p = buf;
        while (*p == ' ' || *p == '\t') p++;
        if (*p == '#' || *p == '\n' || *p == '\r' || *p == 0) continue;
        return p;
    }
    return NULL;
}

static PixelObj *read_model(const char *path) {
    FILE *f = fopen(path, "r");
    if (f == NULL) return NULL;
    char buf[256];
    char *line;
    int version = 0;
    PixelObj *o = calloc(1, sizeof(PixelObj));
    if ((line = next_line(f, buf, sizeof buf)) == NULL || sscanf(line, "voxels %d", &version) != 1 || version != 1) goto fail;
    if ((line = next_line(f, buf, sizeof buf)) == NULL || sscanf(line, "size %d %d %d", &o->w, &o->h, &o->d) != 3) goto fail;
    if (o->w <= 0 || o->h <= 0 || o->d <= 0 || o->w > 4096 || o->h > 4096 || o->d > 4096) goto fail;
    if ((line = next_line(f, buf, sizeof buf)) == NULL || sscanf(line, "colors %d", &o->ncolors) != 1 || o->ncolors <= 0) goto fail;
    o->colors = calloc(o->ncolors, sizeof(int));
    o->done = calloc(o->ncolors, sizeof(int));
    o->total = calloc(o->ncolors, sizeof(int));
    for (int i = 0; i < o->ncolors; i++) {
        unsigned int rgb;
        if ((line = next_line(f, buf, sizeof buf)) == NULL || sscanf(line, "%x", &rgb) != 1) goto fail;
        o->colors[i] = (int) (0xFF000000u | (rgb & 0xFFFFFFu));
    }
    if ((line = next_line(f, buf, sizeof buf)) == NULL || sscanf(line, "count %d", &o->count) != 1 || o->count <= 0) goto fail;
    long cells = (long) o->w * o->h * o->d;
    if (cells > 64L * 1024 * 1024) goto fail;
    o->grid = malloc(cells * sizeof(int));
    for (long i = 0; i < cells; i++) o->grid[i] = -1;
    o->vx = calloc(o->count, sizeof(int));
    o->vy = calloc(o->count, sizeof(int));
    o->vz = calloc(o->count, sizeof(int));
    o->vn = calloc(o->count, sizeof(int));
    o->filled = calloc(o->count, 1);
    for (int i = 0; i < o->count; i++) {
        int x, y, z, n;
        if ((line = next_line(f, buf, sizeof buf)) == NULL || sscanf(line, "%d %d %d %d", &x, &y, &z, &n) != 4) goto fail;
        if (x < 0 || y < 0 || z < 0 || x >= o->w || y >= o->h || z >= o->d || n < 1 || n > o->ncolors) goto fail;
        o->vx[i] = x; o->vy[i] = y; o->vz[i] = z; o->vn[i] = n;
        o->grid[((long) z * o->h + y) * o->w + x] = i;
        o->total[n - 1]++;
    }
    fclose(f);
    o->selected = -1;
    o->thing = THING_NONE;
    o->background[0] = o->background[1] = o->background[2] = o->background[3] = 1.0f;
    o->transform[4] = 1.0f;
    return o;
fail:
    fclose(f);
    free_obj(o);
    return NULL;
}

static void read_save_state(PixelObj *o, const char *path) {
    if (path == NULL) return;
    FILE *f = fopen(path, "r");
    if (f == NULL) return;
    int version = 0, count = 0;
    if (fscanf(f, "bpsave %d count %d ", &version, &count) == 2 && version == 1 && count == o->count) {
        for (int i = 0; i < count; i++) {
            int c = fgetc(f);
            if (c != '0' && c != '1') break;
            if (c == '1' && !o->filled[i]) {
                o->filled[i] = 1;
                o->done[o->vn[i] - 1]++;
            }
        }
    }
    fclose(f);
}

static int write_save_state(PixelObj *o, const char *path) {
    if (path == NULL) return -1;
    FILE *f = fopen(path, "w");
    if (f == NULL) return -1;
    fprintf(f, "bpsave 1\ncount %d\n", o->count);
    for (int i = 0; i < o->count; i++) fputc(o->filled[i] ? '1' : '0', f);
    fputc('\n', f);
    return fclose(f) == 0 ? 0 : -1;
}

static void fill_voxel(JNIEnv *env, PixelObj *o, int i) {
    if (o->filled[i]) return;
    o->filled[i] = 1;
    o->done[o->vn[i] - 1]++;
    call_int(env, o, "onColorFilled", o->vn[i] - 1);
}

static int voxel_at(PixelObj *o, int x, int y, int z) {
    if (x < 0 || y < 0 || z < 0 || x >= o->w || y >= o->h || z >= o->d) return -1;
    return o->grid[((long) z * o->h + y) * o->w + x];
}

/* The bucket colours every voxel of the tapped voxel's colour joined to it face to face. */
static void fill_bucket(JNIEnv *env, PixelObj *o, int start) {
    int *stack = malloc(sizeof(int) * o->count);
    unsigned char *seen = calloc(o->count, 1);
    int top = 0, number = o->vn[start];
    stack[top++] = start;
    seen[start] = 1;
    static const int dir[6][3] = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
    while (top > 0) {
        int i = stack[--top];
        fill_voxel(env, o, i);
        for (int k = 0; k < 6; k++) {
            int j = voxel_at(o, o->vx[i] + dir[k][0], o->vy[i] + dir[k][1], o->vz[i] + dir[k][2]);
            if (j >= 0 && !seen[j] && !o->filled[j] && o->vn[j] == number) {
                seen[j] = 1;
                stack[top++] = j;
            }
        }
    }
    free(seen);
    free(stack);
}

/* The bomb colours every voxel within BOMB_RADIUS of the tapped one, each in its own colour. */
static void fill_bomb(JNIEnv *env, PixelObj *o, int start) {
    for (int z = o->vz[start] - BOMB_RADIUS; z <= o->vz[start] + BOMB_RADIUS; z++)
        for (int y = o->vy[start] - BOMB_RADIUS; y <= o->vy[start] + BOMB_RADIUS; y++)
            for (int x = o->vx[start] - BOMB_RADIUS; x <= o->vx[start] + BOMB_RADIUS; x++) {
                int i = voxel_at(o, x, y, z);
                if (i >= 0) fill_voxel(env, o, i);
            }
}

/* ---- camera: the front view fitted above the bottom padding, then moved and scaled ---- */

static float cell_size(Renderer *r, PixelObj *o) {
    float area_h = (float) (r->height - o->padding_bottom);
    float base = fminf((float) r->width / o->w, area_h / o->h) * 0.9f;
    return base * o->transform[4];
}

static float origin_x(Renderer *r, PixelObj *o, float c) {
    return (r->width - o->w * c) / 2 + o->transform[0];
}

static float origin_y(Renderer *r, PixelObj *o, float c) {
    return (r->height - o->padding_bottom - o->h * c) / 2 + o->transform[1];
}

/* Zooms to twice the size, keeping the tapped point where it is. */
static void zoom_at(Renderer *r, PixelObj *o, float px, float py) {
    float c = cell_size(r, o);
    float u = (px - origin_x(r, o, c)) / c, v = (py - origin_y(r, o, c)) / c;
    o->transform[4] *= 2;
    float c2 = cell_size(r, o);
    o->transform[0] = px - u * c2 - (r->width - o->w * c2) / 2;
    o->transform[1] = py - v * c2 - (r->height - o->padding_bottom - o->h * c2) / 2;
}

static void tap(JNIEnv *env, Renderer *r, float px, float py) {
    PixelObj *o = r->obj;
    if (o == NULL || o->only_view || r->width <= 0 || r->height <= o->padding_bottom) return;
    if (o->force_scale) {
        o->force_scale = 0;
        zoom_at(r, o, px, py);
        call_void(env, o, "onFirstTouchAutoScaleFired");
        return;
    }
    float c = cell_size(r, o);
    float fx = (px - origin_x(r, o, c)) / c, fy = (py - origin_y(r, o, c)) / c;
    if (fx < 0 || fy < 0 || fx >= o->w || fy >= o->h) return;
    int x = (int) fx, y = (int) fy, hit = -1;
    for (int z = o->d - 1; z >= 0 && hit < 0; z--) {
        int i = voxel_at(o, x, y, z);
        if (i >= 0 && !o->filled[i]) hit = i;
    }
    if (hit < 0) return;
    if (o->thing == THING_BOMB || o->thing == THING_BUCKET) {
        int thing = o->thing;
        if (!call_ensure(env, o, thing)) return;
        if (thing == THING_BOMB) fill_bomb(env, o, hit); else fill_bucket(env, o, hit);
        call_int(env, o, "onThingsUsed", thing);
    } else if (o->selected >= 0) {
        if (o->vn[hit] - 1 == o->selected) fill_voxel(env, o, hit);
        else call_int(env, o, "onColorWrongClick", o->vn[hit] - 1);
    }
}

/* ---- NativeInterface ---- */

#define NI(name) Java_com_bradalix_pixel_business_edit_three_jni_NativeInterface_##name
#define GR(name) Java_com_bradalix_pixel_business_edit_three_jni_PixelGLRenderer_##name

JNIEXPORT jlong JNICALL NI(loadObj)(JNIEnv *env, jclass cls, jstring model, jstring font, jstring save,
                                    jstring vertexShader, jstring fragmentShader, jstring textVertexShader,
                                    jstring textFragmentShader) {
    if (model == NULL) return 0;
    char *path = dup_string(env, model);
    PixelObj *o = read_model(path);
    free(path);
    if (o == NULL) return 0;
    o->save_path = dup_string(env, save);
    read_save_state(o, o->save_path);
    return (jlong) (intptr_t) o;
}

JNIEXPORT void JNICALL NI(setCallback)(JNIEnv *env, jclass cls, jlong handle, jobject callback) {
    PixelObj *o = OBJ(handle);
    if (o->callback != NULL) (*env)->DeleteGlobalRef(env, o->callback);
    o->callback = callback == NULL ? NULL : (*env)->NewGlobalRef(env, callback);
}

JNIEXPORT jlong JNICALL NI(reactiveObj)(JNIEnv *env, jclass cls, jstring font, jlong handle) {
    return handle;
}

JNIEXPORT void JNICALL NI(deactiveObj)(JNIEnv *env, jclass cls, jlong handle) {
}

JNIEXPORT void JNICALL NI(unloadObj)(JNIEnv *env, jclass cls, jlong handle) {
    PixelObj *o = OBJ(handle);
    if (o->callback != NULL) (*env)->DeleteGlobalRef(env, o->callback);
    free_obj(o);
}

JNIEXPORT jint JNICALL NI(nGetColorBeanCount)(JNIEnv *env, jclass cls, jlong handle) {
    return OBJ(handle)->ncolors;
}

/* colors[i] is colour i's ARGB value; counts[2i] its voxels still to colour, counts[2i+1] those coloured. */
JNIEXPORT jint JNICALL NI(nGetColorBeans)(JNIEnv *env, jclass cls, jlong handle, jintArray colors, jintArray counts) {
    PixelObj *o = OBJ(handle);
    int n = o->ncolors;
    if ((*env)->GetArrayLength(env, colors) < n || (*env)->GetArrayLength(env, counts) < 2 * n) return -1;
    jint *pairs = malloc(sizeof(jint) * 2 * n);
    for (int i = 0; i < n; i++) {
        pairs[2 * i] = o->total[i] - o->done[i];
        pairs[2 * i + 1] = o->done[i];
    }
    (*env)->SetIntArrayRegion(env, colors, 0, n, o->colors);
    (*env)->SetIntArrayRegion(env, counts, 0, 2 * n, pairs);
    free(pairs);
    return n;
}

JNIEXPORT jint JNICALL NI(nScheduleSelectColorByIndex)(JNIEnv *env, jclass cls, jlong handle, jint index) {
    PixelObj *o = OBJ(handle);
    o->selected = index >= 0 && index < o->ncolors ? index : -1;
    return o->selected;
}

JNIEXPORT void JNICALL NI(nSetThingMode)(JNIEnv *env, jclass cls, jlong handle, jint mode) {
    OBJ(handle)->thing = mode;
}

JNIEXPORT jint JNICALL NI(nWriteSaveStateToFile)(JNIEnv *env, jclass cls, jlong handle, jstring path) {
    PixelObj *o = OBJ(handle);
    if (path == NULL) return write_save_state(o, o->save_path);
    char *p = dup_string(env, path);
    int result = write_save_state(o, p);
    free(p);
    return result;
}

/* The front view into the bitmap: coloured voxels in their colour, the others grey. */
JNIEXPORT void JNICALL NI(nRenderBitmap)(JNIEnv *env, jclass cls, jlong handle, jobject bitmap) {
    PixelObj *o = OBJ(handle);
    jclass bcls = (*env)->GetObjectClass(env, bitmap);
    jmethodID getWidth = (*env)->GetMethodID(env, bcls, "getWidth", "()I");
    jmethodID getHeight = (*env)->GetMethodID(env, bcls, "getHeight", "()I");
    jmethodID setPixels = (*env)->GetMethodID(env, bcls, "setPixels", "([IIIIIII)V");
    int bw = (*env)->CallIntMethod(env, bitmap, getWidth);
    int bh = (*env)->CallIntMethod(env, bitmap, getHeight);
    if (bw <= 0 || bh <= 0) return;
    float c = fminf((float) bw / o->w, (float) bh / o->h) * 0.9f;
    float left = (bw - o->w * c) / 2, top = (bh - o->h * c) / 2;
    int background = (int) lroundf(o->background[3] * 255) << 24 | (int) lroundf(o->background[0] * 255) << 16
                     | (int) lroundf(o->background[1] * 255) << 8 | (int) lroundf(o->background[2] * 255);
    jint *pixels = malloc(sizeof(jint) * bw * bh);
    for (int py = 0; py < bh; py++) {
        for (int px = 0; px < bw; px++) {
            int color = background;
            float fx = (px + 0.5f - left) / c, fy = (py + 0.5f - top) / c;
            if (fx >= 0 && fy >= 0 && fx < o->w && fy < o->h) {
                for (int z = o->d - 1; z >= 0; z--) {
                    int i = voxel_at(o, (int) fx, (int) fy, z);
                    if (i < 0) continue;
                    int argb = o->colors[o->vn[i] - 1];
                    if (!o->filled[i]) {
                        float luma = (0.2125f * ((argb >> 16) & 255) + 0.7154f * ((argb >> 8) & 255)
                                      + 0.0721f * (argb & 255)) / 255;
                        int g = (int) ((0.35f + 0.55f * luma) * 255);
                        argb = 0xFF000000 | g << 16 | g << 8 | g;
                    }
                    color = argb;
                    break;
                }
            }
            pixels[py * bw + px] = color;
        }
    }
    jintArray array = (*env)->NewIntArray(env, bw * bh);
    (*env)->SetIntArrayRegion(env, array, 0, bw * bh, pixels);
    free(pixels);
    (*env)->CallVoidMethod(env, bitmap, setPixels, array, 0, bw, 0, 0, bw, bh);
    (*env)->DeleteLocalRef(env, array);
}

JNIEXPORT void JNICALL NI(nSetPaddingBottom)(JNIEnv *env, jclass cls, jlong handle, jint padding) {
    OBJ(handle)->padding_bottom = padding;
}

JNIEXPORT void JNICALL NI(nSetForceHandleNextClickToScale)(JNIEnv *env, jclass cls, jlong handle, jboolean force) {
    OBJ(handle)->force_scale = force == JNI_TRUE;
}

JNIEXPORT void JNICALL NI(nSetOnlyViewMode)(JNIEnv *env, jclass cls, jlong handle, jboolean onlyView) {
    OBJ(handle)->only_view = onlyView == JNI_TRUE;
}

JNIEXPORT void JNICALL NI(nSetBackgroundColor)(JNIEnv *env, jclass cls, jlong handle, jfloat red, jfloat green,
                                               jfloat blue, jfloat alpha) {
    float *b = OBJ(handle)->background;
    b[0] = red; b[1] = green; b[2] = blue; b[3] = alpha;
}

/* With nothing drawn there is nothing to animate: the transform is taken at once. */
JNIEXPORT void JNICALL NI(nAnimToTransformStat)(JNIEnv *env, jclass cls, jlong handle, jfloatArray transform,
                                                jlong durationMs, jlong delayMs) {
    PixelObj *o = OBJ(handle);
    if ((*env)->GetArrayLength(env, transform) < 5) return;
    (*env)->GetFloatArrayRegion(env, transform, 0, 5, o->transform);
    call_int(env, o, "onAnimStateChanged", FLAG_ANIM_END);
}

JNIEXPORT void JNICALL NI(nSetTransformStat)(JNIEnv *env, jclass cls, jlong handle, jfloatArray transform) {
    if ((*env)->GetArrayLength(env, transform) < 5) return;
    (*env)->GetFloatArrayRegion(env, transform, 0, 5, OBJ(handle)->transform);
}

JNIEXPORT void JNICALL NI(nCancelTransformAnim)(JNIEnv *env, jclass cls, jlong handle) {
}

JNIEXPORT void JNICALL NI(nAnimateToOrigin)(JNIEnv *env, jclass cls, jlong handle) {
    PixelObj *o = OBJ(handle);
    memset(o->transform, 0, sizeof o->transform);
    o->transform[4] = 1.0f;
    call_int(env, o, "onAnimStateChanged", FLAG_ANIM_END);
}

/* The index of the first voxel of the colour still to colour, or -1. */
JNIEXPORT jint JNICALL NI(nLocateToHintPosition)(JNIEnv *env, jclass cls, jlong handle, jint colorIndex) {
    PixelObj *o = OBJ(handle);
    for (int i = 0; i < o->count; i++)
        if (!o->filled[i] && o->vn[i] - 1 == colorIndex) return i;
    return -1;
}

JNIEXPORT void JNICALL NI(debugFillAll)(JNIEnv *env, jclass cls, jlong handle) {
    PixelObj *o = OBJ(handle);
    for (int i = 0; i < o->count; i++) fill_voxel(env, o, i);
}

/* ---- PixelGLRenderer ---- */

JNIEXPORT jlong JNICALL GR(nCreateRenderer)(JNIEnv *env, jclass cls) {
    Renderer *r = calloc(1, sizeof(Renderer));
    r->background_visible = 1;
    return (jlong) (intptr_t) r;
}

JNIEXPORT void JNICALL GR(nDestroyRenderer)(JNIEnv *env, jclass cls, jlong ptr) {
    free(REN(ptr));
}

JNIEXPORT void JNICALL GR(nSurfaceCreated)(JNIEnv *env, jclass cls, jlong ptr, jlong handle, jint textureId) {
    REN(ptr)->obj = OBJ(handle);
}

JNIEXPORT void JNICALL GR(nSurfaceChanged)(JNIEnv *env, jclass cls, jlong ptr, jint w, jint h, jfloat density) {
    Renderer *r = REN(ptr);
    r->width = w;
    r->height = h;
    r->density = density;
}

/*
 * One touch input: action is MotionEvent's masked action (0 down, 1 up, 2 move, 3 cancel,
 * 5 and 6 another finger down and up; other values are no input), offX/offY the move since the
 * last input, lastX/lastY the first finger's position, move 1 once the gesture went past the
 * touch slop. A single finger lifted without moving is a tap. One finger moving turns the model,
 * two move it.
 */
JNIEXPORT void JNICALL GR(nDispatchTouchInput)(JNIEnv *env, jclass cls, jlong ptr, jint action, jfloat offX,
                                               jfloat offY, jfloat lastX, jfloat lastY, jint pointerNumber,
                                               jint move, jlong now) {
    Renderer *r = REN(ptr);
    PixelObj *o = r->obj;
    switch (action) {
    case 0:
        r->tracking = 1;
        r->multi = pointerNumber > 1;
        r->moved = 0;
        break;
    case 5:
        r->multi = 1;
        break;
    case 2:
        if (!r->tracking || o == NULL || !move) break;
        if (!r->moved) call_int(env, o, "onTouchStateChanged", r->multi ? FLAG_PAN_START : FLAG_ROTATE_START);
        r->moved = 1;
        if (r->multi) {
            o->transform[0] += offX;
            o->transform[1] += offY;
        } else {
            o->transform[3] = fmodf(o->transform[3] + offX * 0.5f, 360.0f);
        }
        break;
    case 1:
        if (r->tracking && !r->multi && !r->moved && !move) tap(env, r, lastX, lastY);
        r->tracking = 0;
        break;
    case 3:
        r->tracking = 0;
        break;
    default:
        break;
    }
}

JNIEXPORT void JNICALL GR(nDrawFrame)(JNIEnv *env, jclass cls, jlong ptr) {
}

JNIEXPORT jint JNICALL GR(nQuickGenerateTexture)(JNIEnv *env, jclass cls, jlong ptr, jobject bitmap) {
    return 0;
}

JNIEXPORT void JNICALL GR(nShowSimpleRectAlphaAnim)(JNIEnv *env, jclass cls, jlong ptr, jint screenWidth,
                                                    jint screenHeight, jint left, jint top, jint right, jint bottom,
                                                    jfloat red, jfloat green, jfloat blue, jlong durationMs) {
}

JNIEXPORT void JNICALL GR(nSetBackgroundObjVisible)(JNIEnv *env, jclass cls, jlong ptr, jboolean visible) {
    REN(ptr)->background_visible = visible == JNI_TRUE;
}
