/*
 * Declares what a multi-channel video renderer offers its callers: recording and snapshot capture,
 * split-screen paging and display modes, per-channel loading indicators and selection, fisheye and
 * image textures, and per-channel zoom, scroll and animation. Most methods address one view
 * through an int channel index. Recording and capture return nothing, so their outcome can reach
 * callers only through the callback objects registered with the matching setters.
 */
package com.dalvafen.bussiness.player;

import com.dalvafen.bussiness.listener.CaptureCallback;
import com.dalvafen.bussiness.listener.RecordCallback;
import com.dalvafen.bussiness.player.listener.OnRenderChangedListener;
import com.dalvafen.bussiness.player.listener.SurfaceCallback;
import com.bravora.commonutils.pojo.Size;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface RenderPipe {

    /**
     * Source-only marker annotation grouped with the three SCALE_TYPE values below (in 1, out 0,
     * stop -1); it declares no members and is discarded after compilation, so it only documents
     * intent.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ScaleType {}
    int SCALE_TYPE_IN = 1;
    int SCALE_TYPE_OUT = 0;
    int SCALE_TYPE_STOP = -1;

    boolean isDestroy();

    void setRecordCallback(RecordCallback callback);
    /**
     * Shorter of the two recording overloads: it passes no video type or model, leaving those
     * choices to the implementation.
     */
    void startRecording(String recordPath, int chn);
    void startRecording(String recordPath, int videoType, int model, int chn);
    void stopRecording(boolean isDevice);
    boolean isRecording();

    int getDisplayMode();
    void setDisplayMode(int mode);
    int getSplitMode();
    void setSplit(int split);
    int getPageCount();
    int getPage();
    boolean cruiseEnable();
    void showLoading(int chn);
    void dismissLoading(int chn);
    void setBorderColor(int color);
    void setOnRenderChangedListener(OnRenderChangedListener listener);

    void setCaptureCallback(CaptureCallback callback);
    void capture(String capturePath, int videoType, int chn);
    void saveThumb(int chn);
    boolean isThumbSaved(int chn);
    void markSingleScreen(boolean single);
    void setScreenCount(int count);

    void selectScreen(int chn);
    int getSelectedScreenIndex();

    void cleanTexture();
    boolean isWallMode();
    void setWallMode(boolean wall);
    boolean cruise(boolean enableCruise);
    void loadImageTexture(String path, int width, int height);
    void removeImageTexture();
    void setFishEyeParams(int openMask, int groupMask, float centerX, float centerY, float radius, float angle, float zoom, float previousXOffset, int displayFormat, byte[] iDwarp, int iOffsetCY, boolean iEnableOffsetCY);
    void setSurfaceCallback(SurfaceCallback callback);

    /**
     * initScale is varargs, so callers may omit it and the implementation then receives an empty
     * array rather than null.
     */
    void scaleScreen(final int chn, float... initScale);
    void resetScaleScreen(final int chn);
    void resetPosition(boolean animate, final int chn);
    void enableScroll(boolean enable);
    void enableScale(boolean enable);
    void enableDoubleClick(boolean enable);
    void enableKeepAspect(boolean enable, final int chn);
    boolean isKeepAspect(final int chn);

    Size getFrameSize(final int chn);
    void startAnimation(float[] params, int chn, int type, boolean divide, int duration, boolean sameDurationPerParam, int delay, boolean toCapture, int param7);
    void stopAnimation();
    float[] getObjectPosition(int chn, boolean match, int previousMatchMode);
    void disableOSDTexture();
    void cleanFishEyeParamFlag();
    void cleanFishEyeParamFlagOnce();
}
