package unnamed;

/**
 * Stand-in for the live wallpaper's GL renderer (a renderer is not rebuilt here): it keeps the
 * offset that the picture is at and the one it moves toward, and draws nothing.
 */
public final class EffectRenderer {
    public float targetX, targetY, currentX, currentY;

    public void setTargetOffset(float x, float y) {
        targetX = x;
        targetY = y;
    }

    public void setCurrentOffset(float x, float y) {
        currentX = x;
        currentY = y;
    }
}
