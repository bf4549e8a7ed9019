/*
 * Shows a splash ad through an aggregating ad SDK that can serve from several networks, after
 * first getting location, storage and phone-state permissions. onCreate lays the splash layout
 * over the host activity and asks for any missing permissions. onRequestPermissionsResult records
 * the outcome and repeats a show() call that came in too early. show() builds a slot from the
 * platform's placement ID and optional per-network IDs, then loads the ad into the container. On
 * success it logs which network served the ad, routes click, show and dismiss callbacks to the
 * base-class reporting methods, and displays the ad.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABAdSDK;
import com.ab.ads.abadinterface.ABSplashAd;
import com.ab.ads.abadinterface.entity.ABAdNativeData;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABSplashAdListener;
import com.ab.ads.abadinterface.listener.adlistener.ABSplashInteractionListener;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdBrightSplashAD extends BaseSplashAD {
    private static final String TAG = "AdBrightSplashAD";

    /**
     * Request code that links onRequestPermissionsResult to the request made in onCreate; results
     * carrying any other code are ignored.
     */
    private static final int REQUEST_PERMISSION_CODE = 1024;

    private FrameLayout mContainer;

    /**
     * Gates show(): false while a permission request is pending or was denied, true once every
     * listed permission is held.
     */
    private boolean mPermissionGranted;

    private boolean mShouldShow;    // show() 在权限授予前被调用，授予后再展示

    public AdBrightSplashAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.activity_absplash, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The context must be an Activity, or this cast throws; the layout is added on top of the
        // existing content rather than replacing it.
        Activity activity = (Activity) context;
        activity.addContentView(root, params);
        // Looked up only after addContentView, so the id resolves inside the newly added layout.
        mContainer = activity.findViewById(R.id.splash_container);

        // Runtime permissions exist only from API 23; each missing permission is collected so that
        // one request covers them all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 请求定位权限
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // 请求外置存储的权限
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // 读取手机状态的权限
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            // Only one request is issued; show() waits on mPermissionGranted until its result
            // arrives.
            if (permissions.size() > 0) {
                mPermissionGranted = false;
                String[] rejectPermissions = new String[permissions.size()];
                permissions.toArray(rejectPermissions);
                activity.requestPermissions(rejectPermissions, REQUEST_PERMISSION_CODE);
            } else {
                mPermissionGranted = true;
            }
        } else {
            // 低版本系统在安装时已授予权限
            mPermissionGranted = true;
        }
    }

    @Override
    public void load() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (REQUEST_PERMISSION_CODE == requestCode) {
            // Counts the granted entries and compares the count with the total, so a single denial
            // fails the ad; an empty result array counts as all granted, since 0 equals 0.
            int len = grantResults.length;
            int getPermission = 0;
            for (int res : grantResults) {
                if (res == PackageManager.PERMISSION_GRANTED) {
                    getPermission++;
                }
            }
            if (len == getPermission) {
                // 申请权限成功
                mPermissionGranted = true;
                // Repeats a show() call that returned early while the request was pending.
                if (mShouldShow) {
                    show();
                }
            } else {
                // 申请权限失败
                mShouldShow = false;
                // mShouldShow is cleared just above, so the pending show is dropped and a failure
                // is reported instead.
                performFailed("Permissions denied.");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void show() {
        // Defers instead of loading: the flag makes onRequestPermissionsResult call show() again
        // once permissions are granted.
        if (!mPermissionGranted) {
            mShouldShow = true;
            return;
        }

        // Per-network placement IDs come from the platform's extra IDs under fixed keys; missing
        // or empty values are skipped, so the map can end up empty.
        Map<AdPlatform, String> platformIds = new HashMap<>();
        Map<String, String> refs = mPlatform.getExtraIds();
        if (refs != null && !refs.isEmpty()) {
            String ref = refs.get("gdt_spid#");
            if (!TextUtils.isEmpty(ref)) {
                platformIds.put(AdPlatform.kGDTPlatform, ref);
            }
            ref = refs.get("ks_spid#");
            if (!TextUtils.isEmpty(ref)) {
                platformIds.put(AdPlatform.kKSPlatform, ref);
            }
            ref = refs.get("bd_spid#");
            if (!TextUtils.isEmpty(ref)) {
                platformIds.put(AdPlatform.kBDPlatform, ref);
            }
            ref = refs.get("tt_spid#");
            if (!TextUtils.isEmpty(ref)) {
                platformIds.put(AdPlatform.kTTPlatform, ref);
            }

        }

        // Any exception from factory creation is swallowed and leaves a null factory, which is
        // reported below as a failure.
        ABAdFactory factory = null;
        try {
            factory = ABAdSDK.createAdFactory(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (factory == null) {
            performFailed("AdBright: Create factory failed!");
            return;
        }

        // The overall timeout is DEFAULT_DURATION_OF_TIMEOUT (5000 ms), with shorter per-network
        // timeouts; one ad is requested and rendered into mContainer.
        ABAdSlot.Builder builder = new ABAdSlot.Builder()
                .setTimeout(DEFAULT_DURATION_OF_TIMEOUT)
                // AB ID
                .setAbPlatformId(mPlatform.getPlacementIdOfSplash())
                // 获取广告数量
                .setAdCount(1)
                // Context
                .setContext(getContext())
                // 模板广告
                .setIsExpress(false)
                // 广告容器
                .setContainer(mContainer)
                // 节点超时时间
                .setABTimeout(1500)
                .setTTTimeout(3000)
                .setGDTTimeout(2000)
                .setBDTimeout(2000)
                .setKSTimeout(2000)
                .setHandleUrl(false);
        // The union map is passed only when at least one per-network ID was configured.
        if (!platformIds.isEmpty()) {
            builder.setUnionPlacementMap(platformIds);
        }

        factory.loadSplashAd(builder.build(), new ABSplashAdListener() {
            @Override
            public void onAdLoadSucceeded(ABSplashAd obj) {
                // Maps the network that actually served the ad to a fixed numeric source code for
                // the log collector; a platform not listed here logs no source.
                AdPlatform platform = obj.getAdSourcePlatform();
                if (platform == AdPlatform.kABPlatform) {
                    // AD BRIGHT
                    mADLogCollector.AdSource(80);
                } else if (platform == AdPlatform.kBDPlatform) {
                    // 百度
                    mADLogCollector.AdSource(22);
                } else if (platform == AdPlatform.kGDTPlatform) {
                    // 广点通
                    mADLogCollector.AdSource(8);
                } else if (platform == AdPlatform.kKSPlatform) {
                    // 快手
                    mADLogCollector.AdSource(28);
                } else if (platform == AdPlatform.kTTPlatform) {
                    // 头条
                    mADLogCollector.AdSource(15);
                } else if (platform == AdPlatform.kInMobiPlatform) {
                    // Inmobi
                    mADLogCollector.AdSource(0);
                }

                obj.setInteractionListener(new ABSplashInteractionListener() {

                    @Override
                    public void onAdExposure() {
                    }

                    @Override
                    public void onAdClicked(View view, ABAdNativeData nativeAd) {
                        performClick(null);
                    }

                    @Override
                    public void onAdShow() {
                        performShow();
                    }

                    @Override
                    public void onAdDismiss() {
                        // Dismissal waits 500 ms and then goes through tryToGoNextStep, which
                        // holds it back while the host is paused.
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tryToGoNextStep();
                            }
                        }, 500);
                    }
                });
                obj.showAd();
            }

            @Override
            public void onAdLoadFailed(int errCode, String errMessage) {
                performFailed(errCode + " : " + errMessage);
            }
        });
        // Set as soon as the request is sent, before the load callback reports success or failure.
        isLoaded = true;
    }

    @Override
    public void destroy() {
        // Cancels a show that is still waiting on permissions.
        mShouldShow = false;
    }
}
