package com.seltera.sunmesing.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.beans.ResultModel;

import org.junit.Test;

/** GetApi.login through GenApiHashUrl against the backend stand-in. */
public class GetApiLoginTest extends AppTest {

    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() {
        // The refusal below also comes back as a LoginBean in the data, so the cast holds for both
        // calls; only the password differs between them.
        ResultModel ok = GetApi.login("1", "2", "13800000001", "", "123456");
        assertEquals(1, ok.getErrcode());
        LoginBean bean = (LoginBean) ok.getData();
        assertTrue(bean.isStatus());
        assertEquals("1001", bean.getData().getId());

        // Same account with another password: the refusal sits in the bean as a false status and a
        // message, read the same way as the success.
        ResultModel wrong = GetApi.login("1", "2", "13800000001", "", "000000");
        LoginBean refused = (LoginBean) wrong.getData();
        assertFalse(refused.isStatus());
        assertEquals("密码错误", refused.getErrorMessage());
    }
}
