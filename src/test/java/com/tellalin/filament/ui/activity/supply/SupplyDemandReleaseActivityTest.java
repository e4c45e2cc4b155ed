/*
 * Drives the screens for posting and editing a supply or purchase entry against the local test
 * server, with the media picker and dialogs built as real activities by Robolectric. picture
 * writes small PNGs into public storage folders so the picker has something to list. openPicker
 * taps the image grid's last tile, builds the picker from the intent the release screen started,
 * then selects pictures or backs out. It then hands the picker's result back to the release
 * screen. The tests step through the validation toasts in the order the screen checks fields,
 * refuse the upload and save endpoints in turn, and then let a release through and inspect the
 * stored row.
 */
package com.tellalin.filament.ui.activity.supply;

import static com.tellalin.filament.ui.activity.supply.SupplyDemandDetailsActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.server.Server;
import com.tellalin.mediapicker.ui.MediaPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SupplyDemandReleaseActivityTest extends ServerTest {

    /** A picture on the device's storage, in one of the folders where the picker looks. */
    private static void picture(String folder, String name) throws IOException {
        // mkdirs creates the folder when it is absent; its result is ignored because it also
        // returns false for a folder that already exists.
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // An 8 by 8 ARGB bitmap compressed to PNG gives a real, decodable image file; PNG is
            // lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the grid's add tile and picks every picture in the picker. */
    private static void pickPictures(Activity release) {
        // Each call taps every listed picture. In the tests, a second confirmed call after a first
        // leaves only the add tile, so tapping pictures already chosen takes them out of the
        // selection.
        openPicker(release, true);
    }

    /** Taps the grid's add tile where it is shown, then taps every picture in the picker and confirms, or backs out of it. */
    private static void openPicker(Activity release, boolean confirm) {
        RecyclerView grid = release.findViewById(R.id.recyclerView);
        // Laid out with its add tile last.
        await(() -> grid.getChildCount() > 0 && grid.getChildCount() == rows(grid));
        // The child count matches the row count only once every adapter item has a bound view, so
        // the last child here is the add tile and not an item still waiting to be laid out.
        tap(grid.getChildAt(grid.getChildCount() - 1));
        // The release screen starts the picker for a result; the same intent builds the picker and
        // is used again when the result is handed back.
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        MediaPickerActivity activity = Robolectric.buildActivity(MediaPickerActivity.class, picker).setup().get();
        ListView list = findList(activity);
        // With confirm false the loop never runs, so backing out leaves the selection as it was.
        for (int i = 0; confirm && i < list.getCount(); i++) {
            list.performItemClick(list.getChildAt(i), i, i);
        }
        if (confirm) {
            click(findButton(activity));
        } else {
            activity.onBackPressed();
        }
        // Robolectric does not carry a result between separately built activities on its own, so
        // the picker's result code and data are passed to the release screen here; without this
        // step the grid would not change.
        shadowOf(release).receiveResult(picker, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    /**
     * Both finders depend on the picker's layout: the first child of its content root is the
     * picture list and the second is the confirm button. A change to that layout breaks both.
     */
    private static ListView findList(Activity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) root.getChildAt(0);
    }

    private static android.view.View findButton(Activity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return root.getChildAt(1);
    }

    @Test
    public void aReleaseStoresThePostWithItsUploadedPictures() throws IOException {
        // Pictures go into two different folders so the stored pic field can be checked for one
        // URL from each, in the order they were picked.
        picture(Environment.DIRECTORY_PICTURES, "yarn.png");
        picture(Environment.DIRECTORY_DCIM, "weft.png");
        // Granted before the release screen is built, so the picker can list the two pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        login("13800000001", "123456");
        SupplyDemandReleaseActivity release = Robolectric.buildActivity(SupplyDemandReleaseActivity.class,
                new Intent().putExtra("supplyType", "2")).setup().get();
        assertEquals("浙江省", text(release, R.id.id_tv_province));
        assertEveryInputIsNamed(release.getWindow().getDecorView());

        // Validation runs as title, then variety, then quantity, so each click shows only the
        // toast for the first field still wrong; the latest toast can be read at once, without
        // waiting.
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.id_et_title)).setText("高强涤纶工业丝");
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("请选择品种！", ShadowToast.getTextOfLatestToast());

        click(release.findViewById(R.id.id_tv_varieties));
        // The variety field opens a dialog; choose picks the named entry from the list that
        // categoryList reads out of it.
        choose(categoryList(), "涤纶长丝");
        ((EditText) release.findViewById(R.id.id_et_number)).setText("2.5");
        // A fractional quantity such as 2.5 is refused with a re-enter toast; the whole number 12
        // set next is accepted.
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("请重新输入供应量！", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.id_et_number)).setText("12");
        // Backing out of the picker keeps the pictures; one taken out of its selection leaves the
        // grid, which is then only its add tile.
        pickPictures(release);
        RecyclerView grid = release.findViewById(R.id.recyclerView);
        openPicker(release, false);
        // 3 rows means the two pictures plus the add tile, unchanged by backing out.
        assertEquals(3, rows(grid));
        pickPictures(release);
        // The second confirmed pick taps both pictures that are already chosen, so the grid drops
        // to the add tile alone; the third pick selects both again.
        await(() -> rows(grid) == 1);
        pickPictures(release);

        // An upload or a release the server refuses ends the wait with a message and stores nothing.
        Server.Endpoint upload = refuse("/file/upload");
        click(release.findViewById(R.id.id_btn_release));
        // A refused upload ends with the release-failure toast and must not leave the progress
        // dialog open, which the next line checks.
        await(() -> "供应发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The endpoint that refuse handed back is restored, so the pictures upload and the next
        // attempt fails at /supply/add instead.
        server.on("/file/upload", upload);
        Server.Endpoint add = refuse("/supply/add");
        click(release.findViewById(R.id.id_btn_release));
        // A refused save shows the expired-login toast, not the release-failure one.
        await(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        server.on("/supply/add", add);
        // Neither refused attempt may leave a stored row with this title.
        assertTrue(server.rows("supplies", row -> "高强涤纶工业丝".equals(row.getString("title"))).isEmpty());

        click(release.findViewById(R.id.id_btn_release));
        // With both endpoints restored, the third click must store exactly one row.
        await(() -> server.rows("supplies", row -> "高强涤纶工业丝".equals(row.getString("title"))).size() == 1);
        JSONObject post = server.rows("supplies", row -> "高强涤纶工业丝".equals(row.getString("title"))).get(0);
        assertEquals(32, post.getIntValue("dealStatus"));
        assertEquals("1", post.getString("category"));
        // No field on this form is given a company, so the stored company comes from outside the
        // form.
        assertEquals("恒丰化纤有限公司", post.getString("userCompany"));
        // Grade and lustre were not chosen: their "请选择" is a hint, not a value.
        assertEquals("", post.getString("grade"));
        assertEquals("", post.getString("colourLustre"));
        // The pictures are joined by one comma in the order they were picked. Each is served from
        // the local server under files/supply/chart, with any prefix allowed before the file name;
        // the port is matched as any number because it changes between runs.
        assertTrue(post.getString("pic").matches("http://127\\.0\\.0\\.1:\\d+/files/supply/chart/[^,]*yarn\\.png,"
                + "http://127\\.0\\.0\\.1:\\d+/files/supply/chart/[^,]*weft\\.png"));
        // The success dialog appears asynchronously, and pressing its confirm button closes the
        // release screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof GeneralDialog);
        press(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(release.isFinishing());
    }

    private static ListView categoryList() {
        // The latest dialog is the variety chooser, and the first child of its content root is the
        // list of choices.
        return (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void anEditChangesTheStoredPostAndTheDetailsShowIt() throws IOException {
        // One picture is enough here, because the stored pic is only checked for ending with it.
        picture(Environment.DIRECTORY_PICTURES, "yarn.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        login("13800000001", "123456");
        // open comes from the details test and shows the seeded post 102; the details screen stays
        // open underneath so its refresh can be checked at the end.
        SupplyDemandDetailsActivity details = open("102");
        tap(details.findViewById(R.id.id_ll_supply_demand_edit));
        Intent edit = shadowOf(details).getNextStartedActivity();
        // The edit button starts the modification screen with a plain intent, and that same intent
        // builds it here.
        SupplyDemandModificationActivity modification = Robolectric.buildActivity(SupplyDemandModificationActivity.class, edit).setup().get();
        assertEquals("全消光FDY 75D/72F", ((EditText) modification.findViewById(R.id.id_et_title)).getText().toString());
        assertEveryInputIsNamed(modification.getWindow().getDecorView());
        ((EditText) modification.findViewById(R.id.id_et_title)).setText("全消光FDY 75D/72F 现货");
        ((EditText) modification.findViewById(R.id.id_et_number)).setText("99999999999999999999");
        // A twenty-digit quantity is refused with a re-enter toast; 20 then passes.
        click(modification.findViewById(R.id.id_btn_release));
        assertEquals("请重新输入采购量！", ShadowToast.getTextOfLatestToast());
        ((EditText) modification.findViewById(R.id.id_et_number)).setText("20");
        pickPictures(modification);
        pickPictures(modification);
        RecyclerView grid = modification.findViewById(R.id.recyclerView);
        // The first two picks cancel each other out, leaving only the add tile before the third
        // pick selects the picture for real.
        await(() -> rows(grid) == 1);
        pickPictures(modification);
        Server.Endpoint upload = refuse("/file/upload");
        click(modification.findViewById(R.id.id_btn_release));
        await(() -> "供应修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused upload stops the whole edit: a failure toast, no progress dialog left open,
        // and the stored title unchanged.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("全消光FDY 75D/72F", server.find("supplies", "102").getString("title"));
        server.on("/file/upload", upload);
        click(modification.findViewById(R.id.id_btn_release));
        await(modification::isFinishing);
        assertEquals("全消光FDY 75D/72F 现货", server.find("supplies", "102").getString("title"));
        // The stored pic keeps a trailing comma after its single picture.
        assertTrue(server.find("supplies", "102").getString("pic").endsWith("yarn.png,"));
        // The details screen refreshes to the new title with its supply prefix, and its share
        // action passes that same title on.
        await(() -> "【供应】全消光FDY 75D/72F 现货".equals(text(details, R.id.id_tv_details_title)));
        click(details.findViewById(R.id.title_right_textview));
        assertEquals("【供应】全消光FDY 75D/72F 现货", shadowOf(details).getNextStartedActivity().getStringExtra("shareTitle"));
    }
}
