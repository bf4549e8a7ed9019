/*
 * Drives VerifySurfaceView's drag check with synthetic touch events. setUp gives it a 40×40 moving
 * image and two box bitmaps of 40×40 and 20×20, lays it out at exactly 71×200 and resets it. The
 * verify listener records the release point and requires exactly one final point.
 */
package com.dalvafen.bussiness.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifySurfaceViewTest {
    private VerifySurfaceView mView;
    private Point mReleased;

    @Before
    public void setUp() {
        mView = new VerifySurfaceView(RuntimeEnvironment.getApplication());
        mView.setMoveImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        mView.setBoxImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888),
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // 40 + 31 wide leaves the random start one choice: piece and box at x 15; piece at y 22 (mdpi), box at 160
        mView.measure(View.MeasureSpec.makeMeasureSpec(71, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        mView.layout(0, 0, 71, 200);
        mView.reset();
        mView.setOnVerifyListener((movePoint, finallyPoint) -> {
            assertEquals(1, finallyPoint.length);
            mReleased = movePoint;
        });
    }

    /**
     * Starts at (35, 42), the centre of the piece at its start (15 + 20, 22 + 20), then moves
     * straight down to toY and releases there.
     */
    private void drag(int toY) {
        touch(MotionEvent.ACTION_DOWN, 35, 42);
        touch(MotionEvent.ACTION_MOVE, 35, toY);
        touch(MotionEvent.ACTION_UP, 35, toY);
    }

    private void touch(int action, int x, int y) {
        mView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void releaseInsideTheBoxCompletes() {
        // y 180 falls within the box, which spans y 160 to 200, so the listener receives the
        // release point.
        drag(180);
        assertEquals(new Point(35, 180), mReleased);
    }

    @Test
    public void releaseOutsideResetsThePieceForANewDrag() {
        // y 100 is above the box, so the listener is never called.
        drag(100);
        assertNull(mReleased);
        // the piece is back at its start, so a drag from there works again
        drag(180);
        assertEquals(new Point(35, 180), mReleased);
    }
}
