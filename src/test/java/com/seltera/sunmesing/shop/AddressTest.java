package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shopping.AddAddressActivity;
import com.seltera.sunmesing.activity.shopping.ReceivingAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ShopHandlers;

/** J34: delivery addresses (ReceivingAddressActivity → AddAddressActivity). */
public class AddressTest extends AppTest {

    /** A new address marked default is listed first with the mark, and the old default loses it. */
    @Test
    public void newAddressBecomesTheDefault() throws Exception {
        login("13800000001", "123456");
        ReceivingAddressActivity list = Robolectric.buildActivity(ReceivingAddressActivity.class).setup().get();
        waitFor(() -> texts(list).contains("世纪大道100号"));

        list.findViewById(R.id.txt_right).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900001111");
        ((EditText) form.findViewById(R.id.et_adress)).setText("南京西路1号");
        form.findViewById(R.id.tv_city).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        String area = ((TextView) form.findViewById(R.id.tv_city)).getText().toString();
        assertTrue(area, area.length() > 0);
        ((CheckBox) form.findViewById(R.id.cb_moren)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_ok).performClick();
        waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        waitFor(() -> texts(list).contains("南京西路1号"));
        String shown = texts(list);
        assertTrue(shown, shown.indexOf("李四") < shown.indexOf("张美丽"));
        int defaults = 0;
        for (ShopHandlers.Address a : server.store().table("shopAddresses", ShopHandlers.Address.class).values()) {
            if ("1001".equals(a.userId) && a.isDefault == 1) {
                defaults++;
                assertEquals("李四", a.realName);
                assertEquals(area, a.province + a.city + a.area);
            }
        }
        assertEquals(1, defaults);
    }

    /** An address with no phone number gets the form's message and is not sent. */
    @Test
    public void addressWithoutPhoneIsRefused() throws Exception {
        login("13800000001", "123456");
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_adress)).setText("南京西路1号");
        form.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().table("shopAddresses", ShopHandlers.Address.class).size());
    }
}
