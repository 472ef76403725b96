package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster's renderer (the library is not served): it holds the parsed
 * items and draws those of the last few seconds before the current time, right to left, on at
 * most maxLines lines.
 */
public class DanmakuView extends View {

    public static class Item {
        public final long time;
        public final int color;
        public final String text;

        public Item(long time, int color, String text) {
            this.time = time;
            this.color = color;
            this.text = text;
        }
    }

    public List<Item> items = new ArrayList<>();
    public long time;
    public boolean shown = true;
    public float textSize = 17;
    public int maxLines = 5;
    public float speed = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DanmakuView(Context context) {
        super(context);
    }

    /**
     * Parses at once on the calling thread and redraws; DanmakuFlameMaster's prepare also takes a
     * DanmakuContext and prepares on its own handler thread, reporting back through a callback.
     */
    public void prepare(BaseDanmakuParser parser) {
        items = parser.parse();
        invalidate();
    }

    public void seekTo(Long ms) {
        time = ms;
        invalidate();
    }

    public void show() {
        shown = true;
        invalidate();
    }

    public void hide() {
        shown = false;
        invalidate();
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    /** There is no drawing thread to stop. */
    public void stop() {
    }

    public void release() {
        items = new ArrayList<>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shown) return;
        paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        long window = (long) (5000 / speed);
        int line = 0;
        for (Item item : items) {
            if (item.time > time || item.time < time - window || line >= maxLines) continue;
            paint.setColor(item.color);
            float x = getWidth() - (getWidth() + paint.measureText(item.text)) * (time - item.time) / window;
            canvas.drawText(item.text, x, paint.getTextSize() * ++line, paint);
        }
    }
}
