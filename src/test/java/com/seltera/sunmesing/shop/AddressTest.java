package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.EditAddressActivity;
import com.seltera.sunmesing.activity.GoodspeoperActivity;
import com.seltera.sunmesing.activity.shopping.AddAddressActivity;
import com.seltera.sunmesing.activity.shopping.ReceivingAddressActivity;
import com.seltera.sunmesing.beans.UserAddressListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ShopHandlers;

/** Delivery addresses (ReceivingAddressActivity → AddAddressActivity). */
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

    /** The consignee list's 添加收货人 opens the address form; the saved address is listed and can be picked. */
    @Test
    public void consigneeListAddsAnAddressAndPicksIt() throws Exception {
        login("13800000001", "123456");
        ActivityController<GoodspeoperActivity> screen = Robolectric.buildActivity(GoodspeoperActivity.class).setup();
        GoodspeoperActivity consignees = screen.get();
        waitFor(() -> texts(consignees).contains("世纪大道100号"));

        consignees.findViewById(R.id.tv_add_consignee).performClick();
        Intent add = shadowOf(consignees).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), add.getComponent().getClassName());
        screen.pause().stop();
        EditAddressActivity form = Robolectric.buildActivity(EditAddressActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(form.findViewById(R.id.tv_gender));                            // the gender picker: 男 fills 先生
        form.findViewById(R.id.tv_gender).performClick();
        View sir = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sir);
        assertShown(sir);
        sir.performClick();
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900001111");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_area).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        ((EditText) form.findViewById(R.id.et_address)).setText("南京西路1号");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.txt_right).performClick();
        waitFor(form::isFinishing);
        assertEquals("收件人地址信息保存成功！", ShadowToast.getTextOfLatestToast());

        screen.restart().start().resume();
        waitFor(() -> texts(consignees).contains("南京西路1号"));
        ListView list = consignees.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView street = row.findViewById(R.id.tv_adress);
            if (street != null && street.getText().toString().endsWith("南京西路1号")) row.performClick();
        }
        assertTrue(consignees.isFinishing());
        UserAddressListBean.DataBean picked = shadowOf(consignees).getResultIntent().getParcelableExtra("bean");
        assertEquals("李四", picked.getName());
        assertEquals("先生", picked.getByname());
        assertEquals("13900001111", picked.getPhone());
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
