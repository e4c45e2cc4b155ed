/*
 * Connects ReleaseOfferActivity's layout views to its fields and sends clicks on eight views to
 * its onViewClicked method. The constructor looks up each id with a required lookup, which throws
 * if the view is missing, and it attaches a DebouncingOnClickListener that drops rapid repeat
 * clicks. unbind reverses this by nulling the activity's fields and removing the listeners it set.
 */
package com.tellalin.filament.ui.activity.offer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.view.RichEditor;
import com.tellalin.filament.R;

public class ReleaseOfferActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  private ReleaseOfferActivity target;

  /**
   * Clicked views kept so that unbind can remove their listeners; the undo and redo views exist
   * only here, because the activity has no fields for them.
   */
  private View viewClassification;
  private View viewBtnImage;
  private View viewBtnBold;
  private View viewBtnListOl;
  private View viewBtnListUl;
  private View viewBtnUnderline;
  private View viewBtnRichUndo;
  private View viewBtnRichDo;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set.
   */
  public ReleaseOfferActivity_ViewBinding(ReleaseOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseOfferActivity_ViewBinding(final ReleaseOfferActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
    target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
    viewClassification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title field, the editor and the classification layout are bound without listeners.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_iv_btn_image, "field 'mIvBtnImage' and method 'onViewClicked'");
    target.mIvBtnImage = Utils.castView(view, R.id.id_iv_btn_image, "field 'mIvBtnImage'", ImageView.class);
    viewBtnImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_btn_bold, "field 'mIvBtnBold' and method 'onViewClicked'");
    target.mIvBtnBold = Utils.castView(view, R.id.id_iv_btn_bold, "field 'mIvBtnBold'", ImageView.class);
    viewBtnBold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_btn_list_ol, "field 'mIvBtnListOl' and method 'onViewClicked'");
    target.mIvBtnListOl = Utils.castView(view, R.id.id_iv_btn_list_ol, "field 'mIvBtnListOl'", ImageView.class);
    viewBtnListOl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_btn_list_ul, "field 'mIvBtnListUl' and method 'onViewClicked'");
    target.mIvBtnListUl = Utils.castView(view, R.id.id_iv_btn_list_ul, "field 'mIvBtnListUl'", ImageView.class);
    viewBtnListUl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_btn_underline, "field 'mIvBtnUnderline' and method 'onViewClicked'");
    target.mIvBtnUnderline = Utils.castView(view, R.id.id_iv_btn_underline, "field 'mIvBtnUnderline'", ImageView.class);
    viewBtnUnderline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.re_main_editor, "field 'mEditor'", RichEditor.class);
    target.llClassification = Utils.findRequiredViewAsType(source, R.id.id_linearLayout_classification, "field 'llClassification'", LinearLayout.class);
    // Undo and redo get click listeners only, with nothing assigned to the activity.
    view = Utils.findRequiredView(source, R.id.id_iv_btn_rich_undo, "method 'onViewClicked'");
    viewBtnRichUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_btn_rich_do, "method 'onViewClicked'");
    viewBtnRichDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseOfferActivity target = this.target;
    // A second unbind throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that runs later, such as the
    // delayed scroll, has to check them.
    target.mTvClassification = null;
    target.mEtTitle = null;
    target.mIvBtnImage = null;
    target.mIvBtnBold = null;
    target.mIvBtnListOl = null;
    target.mIvBtnListUl = null;
    target.mIvBtnUnderline = null;
    target.mEditor = null;
    target.llClassification = null;

    // Listeners are removed so that the views no longer reach the activity.
    viewClassification.setOnClickListener(null);
    viewClassification = null;
    viewBtnImage.setOnClickListener(null);
    viewBtnImage = null;
    viewBtnBold.setOnClickListener(null);
    viewBtnBold = null;
    viewBtnListOl.setOnClickListener(null);
    viewBtnListOl = null;
    viewBtnListUl.setOnClickListener(null);
    viewBtnListUl = null;
    viewBtnUnderline.setOnClickListener(null);
    viewBtnUnderline = null;
    viewBtnRichUndo.setOnClickListener(null);
    viewBtnRichUndo = null;
    viewBtnRichDo.setOnClickListener(null);
    viewBtnRichDo = null;
  }
}
