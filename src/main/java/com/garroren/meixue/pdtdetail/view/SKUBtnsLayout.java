/*
 * Builds one SKU property's values as a wrapping row of selectable buttons and reports clicks.
 * setItems stores the property name, values, activity and listener, then rebuilds a single
 * FlexboxLayout with one TextView per value. Selection lives on the value models shared with the
 * caller. A click toggles the clicked value, clears the others, updates the highlighted view and
 * passes the property name and value to the listener.
 */
package com.garroren.meixue.pdtdetail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.garroren.meixue.R;
import com.garroren.meixue.pdtdetail.model.SkuPropsModel;
import com.garroren.sdk.utils.CommonUtil;

import java.util.List;

public class SKUBtnsLayout extends LinearLayout {

  private String mName;
  private List<SkuPropsModel.SkuValueModel> mItems;
  private Activity mActivity;
  private int mMaxWidth;
  private ISkuBtnClickLsn mLsn;

  public SKUBtnsLayout(Context context) {
    this(context, null);
  }

  public SKUBtnsLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SKUBtnsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public void setItems(Activity activity, String name, List<SkuPropsModel.SkuValueModel> items, ISkuBtnClickLsn lsn) {
    mName = name;
    mItems = items;
    mActivity = activity;
    mLsn = lsn;
    initView();
  }

  private void initView() {
    setOrientation(VERTICAL);
    // Removing the old children lets repeated setItems calls replace the previous buttons instead
    // of stacking them.
    removeAllViews();

    ViewGroup viewGroup = createLayout();
    // mItems must be non-null; an empty list leaves an empty flex row.
    for (int i = 0; i < mItems.size(); i++) {
      TextView textView = (TextView) mActivity.getLayoutInflater().inflate(R.layout.pdt_sku_panel_item_btn, viewGroup, false);
      textView.setText(mItems.get(i).mName);
      textView.setTag(mItems.get(i));

      float textWidth = textView.getPaint().measureText(mItems.get(i).mName);
      // The width is the text width plus 16dp of padding on each side, rounded; e.g. 50px text
      // with 32dp equal to 64px gives 114.
      int width = (int) (textWidth + CommonUtil.dip2px(getContext(), 16 * 2) + 0.5f);

      // The layout params are non-null because the view was inflated against viewGroup, and the
      // width is capped at mMaxWidth.
      ViewGroup.LayoutParams lp = textView.getLayoutParams();
      // 最大尺寸
      lp.width = mMaxWidth < width ? mMaxWidth : width;

      textView.setOnClickListener(mOnClickListener);

      // The initial highlight comes from the model; if several values are selected, the last one
      // becomes mTvCurSelected.
      if (mItems.get(i).isSelected) {
        textView.setSelected(true);
        mTvCurSelected = textView;
      } else {
        textView.setSelected(false);
      }

      viewGroup.addView(textView);
    }
    addView(viewGroup);
  }

  private ViewGroup createLayout() {
    FlexboxLayout viewGroup = new FlexboxLayout(getContext());
    // The cap is CommonUtil.getWidth minus two 12dp margins; e.g. 1080 minus 2×36 gives 1008.
    mMaxWidth = (int) (1f * CommonUtil.getWidth(getContext()) - 2 * CommonUtil.dip2px(getContext(), 12));
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    viewGroup.setLayoutParams(lp);
    viewGroup.setFlexWrap(FlexWrap.WRAP);
    return viewGroup;
  }

  private TextView mTvCurSelected;

  private View.OnClickListener mOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (mTvCurSelected != null) {
        mTvCurSelected.setSelected(false);
      }

      SkuPropsModel.SkuValueModel model = (SkuPropsModel.SkuValueModel) v.getTag();
      // Toggling means a second click on a selected button deselects it, and the listener is still
      // told.
      model.isSelected = !model.isSelected;
      if (model.isSelected) {
        mTvCurSelected = (TextView) v;
        mTvCurSelected.setSelected(true);
      }

      int size = mItems.size();
      for (int i = 0; i < size; i++) {
        SkuPropsModel.SkuValueModel target = mItems.get(i);
        // Values are compared by mId, so others sharing the clicked value's id keep their flag.
        if (target.mId != model.mId) {
          target.isSelected = false;
        }
      }
      if (mLsn != null) {
        mLsn.onItemClick(mName, model);
      }
    }
  };

  private void init() {

  }

  public interface ISkuBtnClickLsn{
    void onItemClick(String propsName, SkuPropsModel.SkuValueModel value);
  }
}
