package com.calverex.smart.home.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IResetPasswordCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.bizbundle.initializer.BizBundleInitializer;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.solleza.comfyer.biz.BizBundleFamilyServiceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The stand-in cloud answers the sign-in funnel from what it keeps; the service manager works. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StandInCloudTest {
    private static final String EMAIL = "ann@test.example";
    private final String[] result = new String[2];

    @Before
    public void setUp() {
        StandInCloud.reset();
    }

    private IResultCallback resultCallback() {
        return new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                result[0] = code;
            }

            @Override
            public void onSuccess() {
                result[0] = "OK";
            }
        };
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String login(String password) {
        ThingHomeSdk.getUserInstance().loginWithEmail("1", EMAIL, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                result[1] = user.getEmail();
                result[0] = "OK";
            }

            @Override
            public void onError(String code, String error) {
                result[0] = code;
            }
        });
        idle();
        return result[0];
    }

    private void register(String code) {
        ThingHomeSdk.getUserInstance().registerAccountWithEmail("1", EMAIL, "secret1", code,
                new IRegisterCallback() {
                    @Override
                    public void onSuccess(User user) {
                        result[0] = "OK";
                    }

                    @Override
                    public void onError(String code, String error) {
                        result[0] = code;
                    }
                });
        idle();
    }

    @Test
    public void registerLoginResetAndHomes() {
        ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(EMAIL, "", "1", 1, resultCallback());
        assertNull("answered on the main looper, not at once", result[0]);
        idle();
        assertEquals("OK", result[0]);
        String code = StandInCloud.lastCode(EMAIL);
        assertEquals(6, code.length());

        ThingHomeSdk.getUserInstance().checkCodeWithUserName(EMAIL, "", "1",
                code.equals("000000") ? "111111" : "000000", 2, resultCallback());
        idle();
        assertEquals("EMAIL_CODE_WRONG", result[0]);
        ThingHomeSdk.getUserInstance().checkCodeWithUserName(EMAIL, "", "1", code, 2, resultCallback());
        idle();
        assertEquals("OK", result[0]);

        register(code);
        assertEquals("OK", result[0]);
        assertTrue(ThingHomeSdk.getUserInstance().isLogin());
        register(code);
        assertEquals("IS_EXISTS", result[0]);

        ThingHomeSdk.getHomeManagerInstance().createHome("Home", -1, -1, "geo",
                Arrays.asList("Nursery"), new IThingHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        result[0] = bean.getName();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        result[0] = errorCode;
                    }
                });
        idle();
        assertEquals("Home", result[0]);
        final List<?>[] homes = new List<?>[1];
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                homes[0] = homeBeans;
            }

            @Override
            public void onError(String errorCode, String error) {
            }
        });
        idle();
        assertEquals(1, homes[0].size());

        ThingHomeSdk.getUserInstance().logout(new com.calverex.smart.android.user.api.ILogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        idle();
        assertFalse(ThingHomeSdk.getUserInstance().isLogin());
        assertNull(ThingHomeSdk.getUserInstance().getUser());

        assertEquals("USER_PASSWD_WRONG", login("wrong"));
        assertEquals("OK", login("secret1"));
        assertEquals(EMAIL, ThingHomeSdk.getUserInstance().getUser().getEmail());

        ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(EMAIL, "", "1", 3, resultCallback());
        idle();
        String resetCode = StandInCloud.lastCode(EMAIL);
        ThingHomeSdk.getUserInstance().resetEmailPassword("1", EMAIL, resetCode, "secret2",
                new IResetPasswordCallback() {
                    @Override
                    public void onSuccess() {
                        result[0] = "OK";
                    }

                    @Override
                    public void onError(String code, String error) {
                        result[0] = code;
                    }
                });
        idle();
        assertEquals("OK", result[0]);
        assertEquals("USER_PASSWD_WRONG", login("secret1"));
        assertEquals("OK", login("secret2"));
    }

    @Test
    public void bleScanFindsThePlacedDevice() {
        com.calverex.smart.android.ble.api.ScanDeviceBean pump =
                new com.calverex.smart.android.ble.api.ScanDeviceBean();
        pump.setProductId("pump-product");
        pump.setUuid("uuid-1");
        StandInCloud.placeNearbyBleDevice(com.calverex.smart.android.ble.api.ScanType.SINGLE, pump);
        ThingHomeSdk.getBleOperator().startLeScan(30000,
                com.calverex.smart.android.ble.api.ScanType.SINGLE, bean -> result[0] = bean.getUuid());
        idle();
        assertEquals("uuid-1", result[0]);
        ThingHomeSdk.getBleOperator().stopLeScan();
    }

    @Test
    public void servicesAreFoundThroughTheRedirectService() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("APP_SCHEME_NAME", "comfyer");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = meta;
        BizBundleInitializer.init(app, (code, builder) -> { }, name -> { });
        RedirectService redirect = MicroContext.getServiceManager()
                .findServiceByInterface(RedirectService.class.getName());
        assertNotNull(redirect);
        assertNotNull(MicroContext.findServiceByInterface("com.calverex.smart.theme.api.AbsThemeService"));
        BizBundleFamilyServiceImpl family = new BizBundleFamilyServiceImpl();
        BizBundleInitializer.registerService(AbsBizBundleFamilyService.class, family);
        AbsBizBundleFamilyService found = MicroContext.findServiceByInterface(
                AbsBizBundleFamilyService.class.getName());
        assertSame(family, found);
        found.shiftCurrentFamily(1001L, "Home");
        assertEquals(1001L, family.getCurrentHomeId());
        redirect.registerUrlInterceptor((builder, callback) -> callback.onContinue(builder));
        com.calverex.loguploader.TLogSDK.init(app);
        BizBundleInitializer.onLogin();
        BizBundleInitializer.onLogout(app);
        idle();
    }
}
