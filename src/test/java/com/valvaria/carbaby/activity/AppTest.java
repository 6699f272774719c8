/*
 * Checks that the App named in the manifest is the instance App.getInstance returns, and that it
 * is not editing by default. After user fields are written to the UserInfo preferences, a second
 * onCreate must load them into the UserBean.
 */
package com.valvaria.carbaby.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.valvaria.carbaby.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void bootsFromManifestAndReadsSavedUser() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(app, App.getInstance());
        assertFalse(app.isEditing());
        app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("userPhone", "13800138000").putString("password", "secret1")
                .putString("userId", "7").putString("userNickName", "Lin").putInt("userCiCardNum", 3).commit();
        // Called again by hand because the preferences were written after Robolectric had already
        // run onCreate.
        app.onCreate();
        UserBean user = App.getInstance().getUserBean();
        assertEquals("13800138000", user.getUserPhone());
        assertEquals("secret1", user.getUserPassword());
        assertEquals("7", user.getUserId());
        assertEquals("Lin", user.getUserNickName());
        assertEquals(3, user.getUserCiCardNum());
    }
}
