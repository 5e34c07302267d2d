package com.solleza.comfyer.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each layout of the start and sign-in screens inflates into its binding with every view set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class SignInLayoutsTest {
  private Context context() {
    Context app = RuntimeEnvironment.getApplication();
    int theme = app.getResources().getIdentifier("AppTheme", "style", app.getPackageName());
    return new ContextThemeWrapper(app, theme);
  }

  private void check(int layout) throws IllegalAccessException {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context()), layout, null, false);
    assertNotNull("no binding for " + layout, binding);
    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
          f.setAccessible(true);
          assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
        }
      }
    }
  }

  @Test
  public void comfyerLayoutsBind() throws Exception {
    int[] layouts = {
      com.solleza.comfyer.R.layout.index_act, com.solleza.comfyer.R.layout.main_act,
      com.solleza.comfyer.R.layout.region_list_act, com.solleza.comfyer.R.layout.char_region_item,
      com.solleza.comfyer.R.layout.region_name_item, com.solleza.comfyer.R.layout.char_list_item,
      com.solleza.comfyer.R.layout.login_act, com.solleza.comfyer.R.layout.create_account_act,
      com.solleza.comfyer.R.layout.input_verify_act, com.solleza.comfyer.R.layout.setup_password_act,
      com.solleza.comfyer.R.layout.user_protocol_act, com.solleza.comfyer.R.layout.user_protocol_detail_act,
    };
    for (int layout : layouts) {
      check(layout);
    }
  }

  @Test
  public void userLayoutsBind() throws Exception {
    check(com.solleza.app.user.R.layout.input_forget_psw_layout);
    check(com.solleza.app.user.R.layout.forget_change_psw_layout);
    check(com.solleza.app.user.R.layout.send_verify_code_layout);
  }

  @Test
  public void viewBindingLayoutsBind() {
    LayoutInflater inflater = LayoutInflater.from(context());
    assertNotNull(RegisterLoginActBinding.inflate(inflater).accountLoginText);
    assertNotNull(VerifyCodeNotReceiveActBinding.inflate(inflater).getRoot());
  }
}
