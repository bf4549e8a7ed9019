/*
 * Implements a drag-to-target check: a movable bitmap starts near the top at a random x, a box
 * with an arrow sits on the bottom edge at a random x, and the user drags the bitmap into the box.
 * Touch handling on the UI thread moves the bitmap and tracks the drag samples nearest the
 * vertical middle from above and below. A thread started in surfaceCreated redraws everything in a
 * loop until the volatile flag is cleared. A release inside the box reports the release point and
 * the midpoint of those two samples; any other release snaps the bitmap back. The move, box and
 * arrow bitmaps must be set before the surface is created, because initParams and onTouchEvent
 * read their sizes.
 */
package com.dalvafen.bussiness.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.res.ResourcesCompat;

import java.util.Random;

public class VerifySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private static final String TAG = "VerifySurfaceView";
    Paint mTestHalfPaint = new Paint();
    /**
     * Ends run's loop when cleared, either by surfaceDestroyed or by a failed lockCanvas.
     */
    private volatile boolean mIsDrawing;
    private boolean mIsMove;
    private Bitmap mMoveBitmap;
    private Bitmap mMiddleBitmap;
    private Bitmap mBoxBitmap;
    private Bitmap mArrowBitmap;
    private int mMoveX;
    private int mMoveY;
    private int mBoxX;
    private int mBoxY;
    private int mArrowX;
    private int mArrowY;
    private int mRawMoveX;
    private int mRawMoveY;
    private int mUpPointX;
    private int mUpPointY;
    private int mDownPointX;
    private int mDownPointY;
    private int mBgY;

    private SurfaceHolder mSurfaceHolder;
    private Canvas mCanvas;
    private int mViewHeight;
    private int mViewWidth;

    private OnVerifyListener mOnVerifyListener;

    public VerifySurfaceView(Context context) {
        this(context, null);
    }

    public VerifySurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifySurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mTestHalfPaint.setStyle(Paint.Style.FILL);
        // 填充为蓝色
        mTestHalfPaint.setColor(Color.BLUE);

        // Drawn above the window in a translucent format, so that cleared pixels show the views
        // underneath.
        setZOrderOnTop(true);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
    }

    public void setMoveImageBitmap(Bitmap moveBitmap) {
        mMoveBitmap = moveBitmap;
    }

    public void setBoxImageBitmap(Bitmap boxBitmap, Bitmap arrowBitmap) {
        mBoxBitmap = boxBitmap;
        mArrowBitmap = arrowBitmap;
    }

    public void setMiddleImage(Bitmap middleBitmap) {
        Log.i(TAG, "setMiddleImage: size: " + middleBitmap.getByteCount() + "  width: " + middleBitmap.getWidth() + "   height: " + middleBitmap.getHeight());
        int originWidth = middleBitmap.getWidth();
        if (originWidth == mViewWidth) {
            mMiddleBitmap = middleBitmap;
        } else {
            // Scales to the view width and keeps the aspect ratio: a 540x300 image in a 1080-wide
            // view gives overRate 2.0 and a 1080x600 bitmap, and with a view height of 800 mBgY is
            // 100. mViewWidth stays 0 until initParams has run, so call this only after the
            // surface exists.
            float overRate = 1.0f * mViewWidth / middleBitmap.getWidth();
            mMiddleBitmap = Bitmap.createScaledBitmap(middleBitmap, mViewWidth, (int)(overRate * middleBitmap.getHeight()), true);
        }
        mBgY = (mViewHeight - mMiddleBitmap.getHeight()) / 2;
    }

    public void setMoveImageRes(int moveRes, int randomSpaceX, int randomSpaceY) {
        mMoveBitmap = resToBitmap(moveRes, randomSpaceX, randomSpaceY);
    }

    public void setBoxImageRes(int boxRes, int boxWidth, int boxHeight) {
        mBoxBitmap = resToBitmap(boxRes, boxWidth, boxHeight);
    }

    public void setArrowImageRes(int arrowRes, int arrowWidth, int arrowHeight) {
        mArrowBitmap = resToBitmap(arrowRes, arrowWidth, arrowHeight);
    }

    public void setOnVerifyListener(OnVerifyListener onVerifyListener) {
        mOnVerifyListener = onVerifyListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int w = mMoveBitmap.getWidth();
        int h = mMoveBitmap.getHeight();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mIsMove = x >= mMoveX && x <= mMoveX + w && y >= mMoveY && y <= mMoveY + h;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mIsMove) {
                mMoveX = x - w / 2;
                mMoveY = y - h / 2;
                int midY = mViewHeight / 2;
                // Above the middle, a sample replaces the up point only if it lies lower than the
                // stored one, so the up point creeps toward the middle. With midY 500 and
                // mUpPointY 60, y=300 gives diffY 200 < 440 and is kept, and y=480 then gives 20 <
                // 200 and is kept. A later y=350 gives 150 and is ignored. The down branch mirrors
                // this from below.
                int diffY = midY - y;
                // 向上滚动
                if (diffY > 0 && diffY < midY - mUpPointY) {
                    mUpPointX = x;
                    mUpPointY = y;
                } else if (diffY < 0 && diffY > midY - mDownPointY) {
                    // 向下滚动
                    mDownPointX = x;
                    mDownPointY = y;
                } else if (diffY == 0) {
                    mDownPointX = mUpPointX = x;
                    mDownPointY = mUpPointY = y;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mIsMove) {
                // The release point must fall strictly inside the box, inset 5px on each side; a
                // hit with no listener set leaves the bitmap where it was dropped.
                if (inBox(x, y)) {
                    if (mOnVerifyListener != null) {
                        Point midPoint = new Point((mUpPointX + mDownPointX) / 2, (mUpPointY + mDownPointY) / 2);
                        mOnVerifyListener.onComplete(new Point(x, y), midPoint);
                    }
                } else {
                    softReset();
                }
            }
        }
        return true;
    }

    /**
     * Puts the bitmap back at its start and reseeds the tracking points from that start and the
     * box corner, so the next drag begins with the full range between them.
     */
    private void softReset() {
        mIsMove = false;
        mMoveX = mRawMoveX;
        mMoveY = mRawMoveY;
        mUpPointX = mMoveX;
        mUpPointY = mMoveY;
        mDownPointX = mBoxX;
        mDownPointY = mBoxY;
    }

    public void reset() {
        initParams();
        mUpPointX = mMoveX;
        mUpPointY = mMoveY;
        mDownPointX = mBoxX;
        mDownPointY = mBoxY;
    }

    private boolean inBox(int x, int y) {
        return x > mBoxX + 5 && x < mBoxX + mBoxBitmap.getWidth() - 5 && y > mBoxY + 5 && y < mBoxY + mBoxBitmap.getHeight() - 5;
    }

    private void drawCanvas() {
        // Missing bitmaps skip the frame but leave the loop running, so it keeps polling until
        // they are set.
        if (mMoveBitmap == null || mBoxBitmap == null || mArrowBitmap == null) {
            return;
        }
        mCanvas = mSurfaceHolder.lockCanvas();// 获得画布
        if (mCanvas == null) {
            mIsDrawing = false;
            return;
        }
        // CLEAR wipes the previous frame to full transparency; the moving bitmap is drawn last so
        // it stays above the box and the arrow.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (mMiddleBitmap != null) {
            mCanvas.drawBitmap(mMiddleBitmap, 0, mBgY, null);
        }

        mCanvas.drawBitmap(mBoxBitmap, mBoxX, mBoxY, null);
        mCanvas.drawBitmap(mArrowBitmap, mArrowX, mArrowY, null);
        mCanvas.drawBitmap(mMoveBitmap, mMoveX, mMoveY, null);

        mSurfaceHolder.unlockCanvasAndPost(mCanvas);
    }

    private void initParams() {
        mViewHeight = this.getHeight();
        mViewWidth = this.getWidth();
        // Keeps a 15px margin on both sides: a width of 1080 and a bitmap of 100 give x in
        // 15..964. Random.nextInt throws unless its bound is positive, so the view must be wider
        // than the bitmap plus 30.
        mMoveX = new Random().nextInt(mViewWidth - mMoveBitmap.getWidth() - 30) + 15;
        mRawMoveX = mMoveX;
        mMoveY = dp(22);
        mRawMoveY = mMoveY;

        mBoxX = new Random().nextInt(mViewWidth - mBoxBitmap.getWidth() - 30) + 15;
        mBoxY = mViewHeight - mBoxBitmap.getHeight();

        // The arrow is centred over the box and overlaps its top by 20px: a box at x 200 with
        // width 120 and an arrow of width 40 give mArrowX 240.
        mArrowX = mBoxX + mBoxBitmap.getWidth() / 2 - mArrowBitmap.getWidth() / 2;
        mArrowY = mBoxY - mArrowBitmap.getHeight() + 20;
    }

    private Bitmap resToBitmap(int res, int exW, int exH) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), res, null);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            if (exW == drawable.getIntrinsicWidth() && exH == drawable.getIntrinsicHeight()) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else {
                return Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), exW,
                        exH, true);
            }
        }

        // 如果获取到的不是BitmapDrawable那么就手动设置它的边界，并通过draw()函数把它画到Canvas上
        Rect bounds = drawable.getBounds();
        // Any other drawable type is rasterized into a new ARGB_8888 bitmap of the requested size,
        // and its original bounds are restored afterwards.
        Bitmap bitmap = Bitmap.createBitmap(exW, exH,
                Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, exW, exH);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        drawable.setBounds(bounds);
        return bitmap;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag is set before the thread starts so that run does not exit at once, and
        // initParams runs first so that positions exist before the first frame.
        mIsDrawing = true;
        initParams();
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mIsDrawing = false;
    }

    @Override
    public void run() {
        while (mIsDrawing) {
            drawCanvas();
            SystemClock.sleep(1);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnVerifyListener {
        void onComplete(Point movePoint, Point... finallyPoint);
    }
}
