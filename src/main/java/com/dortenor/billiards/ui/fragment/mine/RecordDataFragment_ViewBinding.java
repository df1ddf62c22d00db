/*
 * Connects a RecordDataFragment to the views of its inflated layout and later disconnects them,
 * following ButterKnife's Unbinder contract. The constructor resolves each view id inside the
 * given root view and writes the typed view into the matching fragment field. unbind() reverses
 * this by nulling every field it set. The fragment's view fields are valid only between
 * construction of this object and the first unbind() call.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.RadarView;

public class RecordDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(). A null value means the bindings are
   * already cleared.
   */
  private RecordDataFragment target;

  /**
   * Must run on the UI thread. source must be the inflated root that contains every id below,
   * because each lookup is required and fails when the view is missing or is not of the requested
   * class.
   */
  @UiThread
  public RecordDataFragment_ViewBinding(RecordDataFragment target, View source) {
    // Keeping the fragment here lets unbind() clear the same fields later without being handed the
    // fragment again.
    this.target = target;

    // The quoted text is used only in the failure message, so a missing or mistyped view can be
    // traced to its field.
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameNameEn = Utils.findRequiredViewAsType(source, R.id.game_name_en, "field 'gameNameEn'", TextView.class);
    target.duizhanCount = Utils.findRequiredViewAsType(source, R.id.duizhan_count, "field 'duizhanCount'", TextView.class);
    target.quanbuchangci = Utils.findRequiredViewAsType(source, R.id.quanbuchangci, "field 'quanbuchangci'", TextView.class);
    target.quanbuchangcidesc = Utils.findRequiredViewAsType(source, R.id.quanbuchangcidesc, "field 'quanbuchangcidesc'", TextView.class);
    target.shenglv = Utils.findRequiredViewAsType(source, R.id.shenglv, "field 'shenglv'", TextView.class);
    target.shenglvdesc = Utils.findRequiredViewAsType(source, R.id.shenglvdesc, "field 'shenglvdesc'", TextView.class);
    target.jibaiduishou = Utils.findRequiredViewAsType(source, R.id.jibaiduishou, "field 'jibaiduishou'", TextView.class);
    target.jibaiduishoudesc = Utils.findRequiredViewAsType(source, R.id.jibaiduishoudesc, "field 'jibaiduishoudesc'", TextView.class);
    // The view under this id must be a RadarView. If the layout declares another class, binding
    // fails here instead of at the first chart call.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", RadarView.class);
    target.vrt = Utils.findRequiredViewAsType(source, R.id.vrt, "field 'vrt'", TextView.class);
    target.gongjili = Utils.findRequiredViewAsType(source, R.id.gongjili, "field 'gongjili'", TextView.class);
    target.cekongli = Utils.findRequiredViewAsType(source, R.id.cekongli, "field 'cekongli'", TextView.class);
    target.defenbi = Utils.findRequiredViewAsType(source, R.id.defenbi, "field 'defenbi'", TextView.class);
    target.juyongshi = Utils.findRequiredViewAsType(source, R.id.juyongshi, "field 'juyongshi'", TextView.class);
    target.suoyouduijuzongshichang = Utils.findRequiredViewAsType(source, R.id.suoyouduijuzongshichang, "field 'suoyouduijuzongshichang'", TextView.class);
    target.suoyouduijuzongshichangdesc = Utils.findRequiredViewAsType(source, R.id.suoyouduijuzongshichangdesc, "field 'suoyouduijuzongshichangdesc'", TextView.class);
    target.suoyouduizhandanjuyongshi = Utils.findRequiredViewAsType(source, R.id.suoyouduizhandanjuyongshi, "field 'suoyouduizhandanjuyongshi'", TextView.class);
    target.suoyouduizhandanjuyongshidesc = Utils.findRequiredViewAsType(source, R.id.suoyouduizhandanjuyongshidesc, "field 'suoyouduizhandanjuyongshidesc'", TextView.class);
    target.suoyouduizhanzongjushu = Utils.findRequiredViewAsType(source, R.id.suoyouduizhanzongjushu, "field 'suoyouduizhanzongjushu'", TextView.class);
    target.suoyouduizhanzongjushudesc = Utils.findRequiredViewAsType(source, R.id.suoyouduizhanzongjushudesc, "field 'suoyouduizhanzongjushudesc'", TextView.class);
    // These four lookups bind containers rather than text views. Changing any of them in the
    // layout to something other than a LinearLayout breaks binding.
    target.chartLayout = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'chartLayout'", LinearLayout.class);
    target.matchHeader = Utils.findRequiredViewAsType(source, R.id.ll_match_header, "field 'matchHeader'", LinearLayout.class);
    target.matchBottom = Utils.findRequiredViewAsType(source, R.id.ll_match_bottom, "field 'matchBottom'", LinearLayout.class);
    target.ll_ring = Utils.findRequiredViewAsType(source, R.id.ll_ring, "field 'll_ring'", LinearLayout.class);
    target.matchCount = Utils.findRequiredViewAsType(source, R.id.matchCount, "field 'matchCount'", TextView.class);
  }

  /**
   * Callable at most once. The second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so that the field can be cleared before the views are
    // released.
    RecordDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first is what makes a repeated unbind() fail at the check above instead
    // of silently nulling twice.
    this.target = null;

    // Nulling every field drops the fragment's references to the views. Any fragment code that
    // runs after this sees null in each of these fields.
    target.gameName = null;
    target.gameNameEn = null;
    target.duizhanCount = null;
    target.quanbuchangci = null;
    target.quanbuchangcidesc = null;
    target.shenglv = null;
    target.shenglvdesc = null;
    target.jibaiduishou = null;
    target.jibaiduishoudesc = null;
    target.chart = null;
    target.vrt = null;
    target.gongjili = null;
    target.cekongli = null;
    target.defenbi = null;
    target.juyongshi = null;
    target.suoyouduijuzongshichang = null;
    target.suoyouduijuzongshichangdesc = null;
    target.suoyouduizhandanjuyongshi = null;
    target.suoyouduizhandanjuyongshidesc = null;
    target.suoyouduizhanzongjushu = null;
    target.suoyouduizhanzongjushudesc = null;
    target.chartLayout = null;
    target.matchHeader = null;
    target.matchBottom = null;
    target.ll_ring = null;
    target.matchCount = null;
  }
}
