/*
 * Checks that the profile screen loads the user's profile from the server, saves edits back to
 * both the server and local preferences, and enforces the order of region choices. open builds the
 * screen and waits until the name field shows the expected name, taken as the sign that the
 * server's answer has been applied. Tests rely on that wait before they edit or save.
 */
package com.tellalin.filament.ui.activity.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PersonalInfoActivityTest extends ServerTest {

    private static PersonalInfoActivity open(String name) {
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent().putExtra("title", "我的资料")).setup().get();
        // Edits typed before this point could be overwritten when the server's answer fills the
        // fields in.
        await(() -> name.equals(((EditText) activity.findViewById(R.id.id_et_member_name)).getText().toString()));
        return activity;
    }

    @Test
    public void aProfileEditIsSavedOnTheServerAndShownAgain() {
        login("13800000002", "654321");
        PersonalInfoActivity activity = open("李娜");
        ((EditText) activity.findViewById(R.id.id_et_member_name)).setText("李娜娜");
        ((EditText) activity.findViewById(R.id.id_et_corporate_name)).setText("锦程化纤贸易公司");
        // The right-hand title text is the save action, and the screen finishes once the server
        // accepts.
        click(activity.findViewById(R.id.title_right_textview));
        await(activity::isFinishing);
        assertEquals("李娜娜", server.find("users", "2").getString("name"));
        assertEquals("锦程化纤贸易公司", server.find("users", "2").getString("companyName"));
        // The district was not edited and keeps its stored value.
        assertEquals("江苏省/苏州市/吴江区", server.find("users", "2").getString("district"));
        // The new name is also written to local preferences, not only to the server.
        assertEquals("李娜娜", SPUtils.get(activity, "name", ""));

        PersonalInfoActivity again = open("李娜娜");
        assertEquals("锦程化纤贸易公司", ((EditText) again.findViewById(R.id.id_et_corporate_name)).getText().toString());
    }

    @Test
    public void aProvinceAloneIsKeptAndNothingIsSavedWithoutTheProfile() {
        // A district that holds only a province, with empty city and district parts.
        server.find("users", "2").put("district", "江苏省//");
        login("13800000002", "654321");
        com.tellalin.filament.server.Server.Endpoint usual = refuse("/user/userInfo/get");
        PersonalInfoActivity refused = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // After the refused profile request has been answered, saving is turned away with a
        // try-later toast and nothing is sent.
        answered();
        click(refused.findViewById(R.id.title_right_textview));
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        server.on("/user/userInfo/get", usual);

        PersonalInfoActivity activity = open("李娜");
        click(activity.findViewById(R.id.title_right_textview));
        await(activity::isFinishing);
        // Saving without edits keeps the province-only district exactly as stored, empty parts
        // included.
        assertEquals("江苏省//", server.find("users", "2").getString("district"));
    }

    @Test
    public void anEmptyProfileNamesItsFieldsAndRefusesACityBeforeAProvince() {
        login("13800000003", "111111");
        // This user has no profile yet, so the screen opens with an empty name.
        PersonalInfoActivity activity = open("");
        assertEveryInputIsNamed(activity.getWindow().getDecorView());
        click(activity.findViewById(R.id.id_tv_city));
        // A city cannot be chosen before a province, nor a district before a city; each case shows
        // its own toast.
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.id_tv_district));
        assertEquals("请先选择市区", ShadowToast.getTextOfLatestToast());
    }
}
