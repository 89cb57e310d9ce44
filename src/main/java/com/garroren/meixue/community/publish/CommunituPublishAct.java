/*
 * Screen for publishing a post made of text and up to nine images. Images chosen in the picker are
 * copied into ImageItemModel items, added to PublishImgAdapter and handed to PostImagePresenter,
 * whose per-image callbacks update the adapter's upload state. The confirm button checks the text,
 * that there is at least one image and the adapter's allowPublish() before
 * PublishPresenter.publish sends the list and the text. When publishing completes, the screen
 * posts UpdateCommunityListEvent and closes, and both presenters are released in onDestroy.
 */
package com.garroren.meixue.community.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.community.publish.model.ImageItemModel;
import com.garroren.meixue.community.publish.model.PublishModel;
import com.garroren.meixue.event.UpdateCommunityListEvent;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommunituPublishAct extends BaseAct {

    /**
     * onActivityResult only handles results that carry this request code.
     */
    public static final int REQUEST_CODE_SELECT = 0x0064;

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.view_back)
    FrameLayout mViewBack;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;

    private PostImagePresenter mPostImagePresenter;
    private PublishPresenter mPublishPresenter;
    private PublishImgAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.communitu_act_publish);
        // Binding has to come after setContentView, so the views it looks up already exist.
        ButterKnife.bind(this);

        // The callbacks passed here are field initialisers, already set before onCreate runs.
        mPostImagePresenter = new PostImagePresenter(uploadImgCallback);
        mPublishPresenter = new PublishPresenter(publishCallback);

        initView();
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    private void initView() {
        mAdapter = new PublishImgAdapter(this);
        mAdapter.setLsn(mAdapterClick);
        // Lays the picked images out in a grid of three columns.
        GridLayoutManager gm = new GridLayoutManager(this, 3);
        mRvUpload.setLayoutManager(gm);
        mRvUpload.setAdapter(mAdapter);
    }

    /**
     * Each event names the ImageItemModel it concerns, so the adapter updates only that image.
     */
    private PostImagePresenter.ICallback uploadImgCallback = new PostImagePresenter.ICallback() {
        @Override
        public void onReqSuccess(ImageItemModel model, PostImagePresenter.ImagePostModel resModel) {
            mAdapter.updateSuccess(model, resModel);
        }

        @Override
        public void onReqError(ImageItemModel model) {

        }

        @Override
        public void onReqStart(ImageItemModel model) {
            mAdapter.startUpload(model);
        }

        @Override
        public void onReqCompleted(ImageItemModel model) {
            mAdapter.completedUpload(model);
        }
    };

    PublishPresenter.ICallback publishCallback = new PublishPresenter.ICallback() {

        @Override
        public void onReqStart() {
            showLoadingDialog();
        }

        @Override
        public void uploadSuccess(PublishModel model) {

        }

        @Override
        public void onReqError() {

        }

        // On completion it hides the dialog, posts UpdateCommunityListEvent to EventBus
        // subscribers and closes this screen.
        @Override
        public void onReqCompleted() {
            dismissLoadingDialog();
            EventBus.getDefault().post(new UpdateCommunityListEvent());
            finish();
        }
    };

    @OnClick(R.id.view_back)
    void backClick() {
        finish();
    }

    private PublishImgAdapter.ICallback mAdapterClick = new PublishImgAdapter.ICallback() {

        @Override
        public void onPlusItemClick() {
            goImagesPicker();
        }

        // Removes the image at the tapped grid position from the adapter.
        @Override
        public void onDelClick(int pos) {
            mAdapter.delItem(pos);
        }
    };

    @OnClick(R.id.tv_confirm)
    void publishClick() {
        // Runs the checks in order (text, image count, upload state), and the first one that fails
        // shows its toast and stops.
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast("请输入这一刻的想法");
            return;
        }
        if (mAdapter.getData().size() == 0) {
            ToastHelper.showToast("请选择要上传的图片");
            return;
        }
        // Publishing is refused while allowPublish() returns false, and the toast asks the user to
        // wait for the uploads.
        if (!mAdapter.allowPublish()) {
            ToastHelper.showToast("图片还在上传中请稍等");
            return;
        }
        mPublishPresenter.publish(mAdapter.getData(), content);
    }

    void goImagesPicker() {
        // The picker may return only as many images as remain of nine: with 4 already in the
        // adapter, the limit is 5.
        ImagePicker.getInstance().setSelectLimit(9 - mAdapter.getCurSize());
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's items result, for this request code and with non-null data.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // When nine or more images are already held, the result is ignored.
                if (mAdapter.getData().size() >= 9) {
                    return;
                }
                List<ImageItemModel> images = getSelectList(data);
                if (images != null && images.size() != 0) {
                    mAdapter.addAll(images);
                }
                // Hands the whole adapter list to the upload presenter, not just the new picks,
                // and does so even when nothing new was added.
                mPostImagePresenter.update(mAdapter.getData());
            }
        }
    }

    public List<ImageItemModel> getSelectList(Intent data) {
        // Expects the picker's result list under EXTRA_RESULT_ITEMS, and copies each ImageItem's
        // fields into a new ImageItemModel, keeping the same order.
        List<ImageItem> datas = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        List<ImageItemModel> items = new ArrayList<>();
        for (int i = 0, l = datas.size(); i < l; i++) {
            ImageItemModel item = new ImageItemModel();
            ImageItem im = datas.get(i);
            item.addTime = im.addTime;
            item.height = im.height;
            item.mimeType = im.mimeType;
            item.name = im.name;
            item.path = im.path;
            item.width = im.width;
            item.size = im.size;
            items.add(item);
        }
        return items;
    }

    @Override
    protected void onDestroy() {
        // Releases the presenters before the dialog is dismissed and super.onDestroy runs.
        if (mPostImagePresenter != null) {
            mPostImagePresenter.destory();
        }
        if (mPublishPresenter != null) {
            mPublishPresenter.destory();
        }
        dismissLoadingDialog();
        super.onDestroy();
    }

}
