/*
 * Runs a particle effect on GL. onSurfaceCreated builds the shader program; onSurfaceChanged sets
 * the projection, loads the item's images as textures and makes a ParticleGroup sized to the
 * surface; each draw advances and paints every particle. The accelerometer feeds the particles'
 * tilt; it is registered once the group exists and dropped on pause or release. Page changes and
 * taps from the home screen decide where a photo effect shows and which particles restart.
 * setLiveEffectItem must run before onSurfaceChanged, because loading and the choice of particle
 * class depend on the item.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.text.TextUtils;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.liveEffect.Program;
import com.quadevia.launcher.setting.data.SettingData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Draws one ParticleItem or PictureParticleItem with GLES 2: each particle is a textured square
 * placed by its model matrix in an orthographic view of [-xMax, xMax] x [-1, 1].
 */
public final class ParticleProgram extends Program implements SensorEventListener {
    private static final String VERTEX_SHADER = "uniform mat4 uMatrix;attribute vec4 aPosition;attribute vec2 aTexCoord;"
            + "varying vec2 vTexCoord;void main(){gl_Position=uMatrix*aPosition;vTexCoord=aTexCoord;}";
    private static final String FRAGMENT_SHADER = "precision mediump float;uniform sampler2D uTexture;uniform float uAlpha;"
            + "varying vec2 vTexCoord;void main(){gl_FragColor=texture2D(uTexture,vTexCoord)*uAlpha;}";
    // x, y, u, v of a unit square centred on the origin (two triangles as a strip)
    private static final float[] QUAD = {-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0};

    private final Context mContext;
    private LiveEffectItem mItem;
    private ParticleGroup mParticleGroup;
    private int[] mTextures = new int[0];
    private int mProgram;
    private final FloatBuffer mQuad;
    private final float[] mProjection = new float[16];
    private final float[] mModel = new float[16];
    private final float[] mMvp = new float[16];
    private int mWidth;
    private int mHeight;
    private float mXMax;
    private boolean mPaused;
    /** The home screen's current page; -1 until the home screen reports one (the settings preview never does). */
    private int mCurrentPage = -1;

    public ParticleProgram(Context context) {
        mContext = context;
        // GL reads vertex data from a direct buffer in native byte order, at 4 bytes per float.
        mQuad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mQuad.put(QUAD).position(0);
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
        mItem = item;
    }

    @Override
    public void onSurfaceCreated() {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, vertex);
        GLES20.glAttachShader(mProgram, fragment);
        GLES20.glLinkProgram(mProgram);
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /** Loads the item's images as textures and makes its particles for this size. */
    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        // The view keeps y in [-1, 1] and widens x by the aspect ratio: 1080 x 2160 gives mXMax
        // 0.5, so x runs from -0.5 to 0.5. A zero height falls back to 1.
        mXMax = height == 0 ? 1 : width / (float) height;
        Matrix.orthoM(mProjection, 0, -mXMax, mXMax, -1, 1, -10, 10);
        // Old textures are deleted and the group dropped before loading, so every size change
        // rebuilds everything.
        releaseTextures();
        ArrayList<Bitmap> bitmaps = loadBitmaps();
        int[] widths = new int[bitmaps.size()];
        int[] heights = new int[bitmaps.size()];
        mTextures = new int[bitmaps.size()];
        if (mTextures.length > 0) {
            GLES20.glGenTextures(mTextures.length, mTextures, 0);
        }
        // Example: 1080 x 2160 gives 270 px, and a scale of 1.2 makes 324. A 1000 x 500 picture is
        // then drawn 324 x 162.
        float pictureWidth = Math.min(width, height) / 4f;
        if (mItem instanceof PictureParticleItem) {
            pictureWidth *= ((PictureParticleItem) mItem).getScale(mContext);
        }
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            widths[i] = bitmap.getWidth();
            heights[i] = bitmap.getHeight();
            if (mItem instanceof PictureParticleItem && widths[i] > 0) {
                // Pictures of any size show at a quarter of the shorter side, times the size setting.
                heights[i] = (int) (pictureWidth * heights[i] / widths[i]);
                widths[i] = (int) pictureWidth;
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            // The pixels now live in the GL texture, so the bitmap can be recycled.
            bitmap.recycle();
        }
        mParticleGroup = createGroup(widths, heights);
        if (mParticleGroup != null) {
            // yMax and zMax are 1, matching the projection's y range.
            mParticleGroup.setSize(width, height, mXMax, 1, 1);
        }
        // While paused, registration waits for onResume.
        if (!mPaused) {
            registerGravity();
        }
    }

    /** Listens to the accelerometer while some particle of the effect follows the device's tilt. */
    private void registerGravity() {
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null || mParticleGroup == null) {
            return;
        }
        for (Particle particle : mParticleGroup.getParticles()) {
            if (particle.isSupportGravitySensor()) {
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (sensor != null) {
                    sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                }
                // One listener serves every particle, so the loop stops at the first particle that
                // asks for tilt.
                return;
            }
        }
    }

    private void unregisterGravity() {
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The group is read once, so the null check and the loop see the same group even if the
        // field changes in between.
        ParticleGroup group = mParticleGroup;
        if (group == null) {
            return;
        }
        // Readings are divided by standard gravity, clamped to [-1, 1], and x is negated. Example:
        // a values[0] of 4.9 gives about -0.5, and a hard shake beyond 1 g stays at ±1.
        float gravityX = Math.max(-1, Math.min(1, -event.values[0] / SensorManager.GRAVITY_EARTH));
        float gravityY = Math.max(-1, Math.min(1, event.values[1] / SensorManager.GRAVITY_EARTH));
        for (Particle particle : group.getParticles()) {
            particle.setGravity(gravityX, gravityY);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private ArrayList<Bitmap> loadBitmaps() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // Undecodable resources and empty or unreadable paths are skipped. There can then be fewer
        // textures than images, and indices such as typeTextures refer to the loaded list.
        if (mItem instanceof ParticleItem) {
            for (int res : ((ParticleItem) mItem).getImages()) {
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), res);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        } else if (mItem instanceof PictureParticleItem) {
            String[] paths = ((PictureParticleItem) mItem).getPicturePaths(mContext);
            if (paths != null) {
                for (String path : paths) {
                    Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        bitmaps.add(bitmap);
                    }
                }
            }
        }
        return bitmaps;
    }

    private ParticleGroup createGroup(int[] widths, int[] heights) {
        // An item of neither kind loads no bitmaps and returns here, so the cast below only ever
        // sees a ParticleItem.
        if (mTextures.length == 0) {
            return null;
        }
        if (mItem instanceof PictureParticleItem) {
            PictureParticleItem item = (PictureParticleItem) mItem;
            ParticleGroup.ParticleFactory factory = getFactory(item.getName());
            // Picture effects make a single type with no typeTextures, so each particle picks a
            // picture at random.
            return new ParticleGroup(factory, mTextures, widths, heights, new int[]{item.getCount()}, null);
        }
        ParticleItem item = (ParticleItem) mItem;
        return new ParticleGroup(getFactory(item.getName()), mTextures, widths, heights, item.getCounts(),
                item.getTypeTextures());
    }

    /** The particle class of each effect name; a name not listed falls like snow. */
    static ParticleGroup.ParticleFactory getFactory(String name) {
        // A null name is matched as the empty string and so takes the default.
        switch (name == null ? "" : name) {
            case "cherry_tree":
                return (t, w, h, type, tt) -> new SakuraParticle(t, w, h);
            case "peach_blossom1":
                return (t, w, h, type, tt) -> new Peach1Particle(t, w, h, 1);
            case "peach_blossom2":
                return (t, w, h, type, tt) -> new Peach1Particle(t, w, h, 2);
            case "rose2":
                return (t, w, h, type, tt) -> new Peach1Particle(t, w, h, 3);
            case "leaves5":
                return (t, w, h, type, tt) -> new RainParticle(t, w, h, 3);
            case "lotus_lamp":
                return new LotusFactory();
            case "rose":
                return (t, w, h, type, tt) -> new PetalParticle(t, w, h);
            case "flower1":
                return (t, w, h, type, tt) -> new SnowParticle(t, w, h, 1);
            case "flower2":
                return (t, w, h, type, tt) -> new SnowParticle(t, w, h, 2);
            case "flower3":
                return new SunflowerFactory();
            case "flower4":
                return new Turpeth4Factory();
            case "flower5":
                return (t, w, h, type, tt) -> new Snow3Particle(t, w, h, 3);
            case "dandelion2":
                return (t, w, h, type, tt) -> new Snow3Particle(t, w, h, 2);
            case "leaves0":
                return new RedLeavesFactory();
            case "leaves1":
                return new DandelionFactory();
            case "leaves2":
                return (t, w, h, type, tt) -> new MapleParticle(t, w, h);
            case "leaves3":
                return (t, w, h, type, tt) -> new GinkgoParticle(t, w, h);
            case "leaves4":
                return new FanFactory();
            case "leaves7":
                return new WillowFactory();
            case "leaves8":
                return (t, w, h, type, tt) -> new Snow3Particle(t, w, h, 4);
            case "blow bubbles":
            case "picture_bubbles":
                return (t, w, h, type, tt) -> new SnowParticle(t, w, h, 3);
            case "music":
                return (t, w, h, type, tt) -> new MusicParticle(t, w, h);
            case "rock_music":
                return (t, w, h, type, tt) -> new SnowParticle(t, w, h, 4);
            case "feather":
            case "picture_paper":
                return (t, w, h, type, tt) -> new FeatherParticle(t, w, h, 0);
            case "picture_disc":
                return (t, w, h, type, tt) -> new PictureDiscParticle(t, w, h);
            case "meteor":
                return (t, w, h, type, tt) -> new Meteor1Particle(t, w, h);
            case "rain":
                return (t, w, h, type, tt) -> new RainParticle(t, w, h, 0);
            case "raindrops":
                return (t, w, h, type, tt) -> new RainParticle(t, w, h, 1);
            case "firefly":
                return (t, w, h, type, tt) -> new RainParticle(t, w, h, 2);
            case "shower":
                return (t, w, h, type, tt) -> new ShowerParticle(t, w, h);
            case "snow2":
                return (t, w, h, type, tt) -> new Snow3Particle(t, w, h, 0);
            case "snow4":
                return (t, w, h, type, tt) -> new Snow3Particle(t, w, h, 1);
            case "snow3":
                return (t, w, h, type, tt) -> new Snow3Particle(t, w, h, 5);
            case "star":
                return (t, w, h, type, tt) -> new StarParticle(t, w, h);
            default:
                return (t, w, h, type, tt) -> new SnowParticle(t, w, h, 0);
        }
    }

    @Override
    public void draw() {
        // While paused, off its page, or with no textures, nothing is drawn and particle time does
        // not advance.
        if (mParticleGroup == null || mPaused || !isOnCurrentPage()) {
            return;
        }
        // deltaTime is scaled by 1000 because Particle.update takes milliseconds.
        mParticleGroup.update((long) (deltaTime * 1000));
        GLES20.glEnable(GLES20.GL_BLEND);
        // A source factor of GL_ONE expects colour already multiplied by alpha, which the fragment
        // shader's uAlpha scaling preserves.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glUseProgram(mProgram);
        int position = GLES20.glGetAttribLocation(mProgram, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        mQuad.position(0);
        // Each vertex is four floats, 16 bytes. Positions read from float 0; after the buffer
        // moves to float 2, the texture coordinates read from there.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, mQuad);
        GLES20.glEnableVertexAttribArray(position);
        mQuad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, mQuad);
        GLES20.glEnableVertexAttribArray(texCoord);
        int matrix = GLES20.glGetUniformLocation(mProgram, "uMatrix");
        int alpha = GLES20.glGetUniformLocation(mProgram, "uAlpha");
        for (Particle particle : mParticleGroup.getParticles()) {
            particle.getModelMatrix(mModel);
            // Projection times model maps the particle's unit square into clip space.
            Matrix.multiplyMM(mMvp, 0, mProjection, 0, mModel, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, particle.getTexture());
            GLES20.glUniformMatrix4fv(matrix, 1, false, mMvp, 0);
            GLES20.glUniform1f(alpha, particle.getAlpha());
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    @Override
    public void onPageChange(int currentIndex, int scrollX) {
        mCurrentPage = currentIndex;
    }

    /** A photo effect shows on all pages (-2), on the home page (-1, page 0) or on the one page it names. */
    private boolean isOnCurrentPage() {
        // Non-photo effects always show, and so does any effect before the home screen reports a
        // page.
        if (!(mItem instanceof PictureParticleItem) || mCurrentPage < 0) {
            return true;
        }
        int screen = SettingData.getPrefPictureEffectScreen(mContext, mItem.getName());
        // Example: screen -1 shows only on page 0; screen 3 shows on page 3 and not on page 2.
        return screen == -2 || (screen == -1 ? 0 : screen) == mCurrentPage;
    }

    /** A tap restarts every particle under it (a bubble pops, a leaf falls again). */
    @Override
    public void handleClick(float x, float y, int[] position) {
        if (mParticleGroup == null || mWidth == 0 || mHeight == 0) {
            return;
        }
        // Converts the tap from screen pixels to view units, taking position as the view's
        // top-left corner: x maps to [-mXMax, mXMax] and y to [1, -1] from top to bottom. With
        // width 1080, mXMax 0.5 and a tap 810 px from the left, unitX is (0.75 * 2 - 1) * 0.5 =
        // 0.25.
        float unitX = ((x - position[0]) / mWidth * 2 - 1) * mXMax;
        float unitY = 1 - (y - position[1]) / mHeight * 2;
        for (Particle particle : mParticleGroup.getParticles()) {
            if (particle.isInit() && particle.hit(unitX, unitY)) {
                particle.reset();
            }
        }
    }

    @Override
    public void onPause() {
        mPaused = true;
        unregisterGravity();
    }

    @Override
    public void onResume() {
        mPaused = false;
        registerGravity();
    }

    private void releaseTextures() {
        if (mTextures.length > 0) {
            GLES20.glDeleteTextures(mTextures.length, mTextures, 0);
        }
        mTextures = new int[0];
        // The particles hold the deleted texture names, so the group is dropped along with them.
        mParticleGroup = null;
    }

    @Override
    public void release() {
        unregisterGravity();
        releaseTextures();
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            // Zeroing the handle keeps a second release from deleting the program again.
            mProgram = 0;
        }
    }
}
