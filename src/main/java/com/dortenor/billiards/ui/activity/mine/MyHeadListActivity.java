/*
 * Lets the user manage a grid of head images: choose which one is the main (cover) image, delete
 * images and add new ones from the album or the camera. initData asks the presenter for the list,
 * and showHeadList marks entry 0 as the main head, stores its path in coverImaUrl and sets the tap
 * handlers. Picking an image opens a bottom popup; the album or camera result comes back through
 * onActivityResult, and upImage decodes it, re-saves it through saveMyBitmap and hands the saved
 * path to the presenter. Tapping "完成" sends coverImaUrl to the presenter, and shouldFinish closes
 * the screen when the presenter asks.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.mine.MyHeadListContract;
import com.dortenor.billiards.mvp.presenter.mine.MyHeadListPresenter;
import com.dortenor.billiards.pojo.HeadImagePojo;
import com.dortenor.billiards.ui.adapter.mine.MyHeadListAdapter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.FileUtils;
import com.dortenor.billiards.utils.SystemUtils;
import com.dortenor.billiards.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MyHeadListActivity extends BaseListActivity<MyHeadListPresenter> implements MyHeadListContract.IMyHeadListView {

	/**
	 * The two request codes tell onActivityResult whether a camera shot or an album pick came
	 * back.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_PHOTO = 2;
	/**
	 * The camera writes its picture into this file; it is created in initView and carried over a
	 * recreation through the saved instance state.
	 */
	private File tempFile;
	private PopupWindow pop;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.layout_ptr)
	PtrClassicFrameLayout layoutPtr;
	/**
	 * Holds the path of the image at position 0, which is the one sent when "完成" is tapped.
	 */
	private String coverImaUrl;


	@Override
	protected boolean isLoadMoreEnable() {
		return false;
	}

	@Override
	protected MyHeadListPresenter getPresenter() {
		return new MyHeadListPresenter(this);
	}

	@Override
	protected void onRefresh() {

	}

	@Override
	protected void initView() {
		setContentView(R.layout.include_ptr_recycler);
		super.initView();
		// Pull-to-refresh is turned off and onRefresh is empty, so the list is loaded only once,
		// from initData.
		setRefreshable(false);
		// Images are laid out four per row.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		mAdapter = new MyHeadListAdapter();
		recyclerView.setAdapter(mAdapter);
		initAdapterItemOnclick();
		createCameraTempFile();
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		getTitleBar()
				.setLeftText("取消", view -> finish())
				.setTitle("选择图片")
				.setRightTextAndSizeColor("完成", view -> {
							// If the head list has not arrived yet, coverImaUrl is still null when
							// this is sent.
							getPresenter().setCoverImage(coverImaUrl);
						}
						, 16, R.color.color_text_green)
				.showDivider()
				.show();
	}

	@Override
	protected void initData() {
		getPresenter().getHeadList();
	}


	@Override
	public void showHeadList(List<HeadImagePojo.HeadImageListPojo> data) {

		if (data == null || data.equals("")) {
			return;
		}
		// Entry 0 is the main head, and its path becomes the cover URL until the user picks
		// another image.
		data.get(0).isMainHead = true;
		coverImaUrl = data.get(0).getImagesPath();
		mAdapter.setNewData(data);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// A plain item tap opens the picker only when the tapped position is the last one
				// in the list.
				if (position == data.size() - 1) {
					showPop();
				}
			}
		});

		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.fiv:
						// An entry whose id equals UrlConstant.ADDIMAGE opens the picker instead
						// of being made the main head.
						if (data.get(position).getId().equals(UrlConstant.ADDIMAGE)) {
							showPop();
						} else {
							// move the tapped image to the front and make it the main head
							data.add(0, data.get(position));
							// Inserting at index 0 shifted the tapped item to position + 1, so
							// that copy is removed; for example, tapping C in [A, B, C] gives [C,
							// A, B, C] and then [C, A, B].
							data.remove(position + 1);
							// Every flag is reset, so after a reorder only index 0 is marked as
							// the main head.
							for (int i = 0; i < data.size(); i++) {
								if (i == 0) {
									data.get(0).isMainHead = true;
								} else {
									data.get(i).isMainHead = false;
								}
							}
							coverImaUrl = data.get(0).getImagesPath();
							// The same list is passed in again so that the adapter redraws the new
							// order and flags.
							mAdapter.setNewData(data);
						}
						break;
					case R.id.iv_del:
						// Deletion is sent with the id parsed as an int, and the entry leaves the
						// local list at once, without waiting for the presenter's answer.
						getPresenter().delHead(Integer.parseInt(data.get(position).getId()));
						data.remove(position);
						mAdapter.notifyDataSetChanged();
						break;
				}
			}
		});
	}

	private void initAdapterItemOnclick() {
	}

	@Override
	public void headBindUser(String coverImgsUrl) {
		// The view callback hands the uploaded cover URL straight back to the presenter to link it
		// to the user.
		getPresenter().headBindUser(coverImgsUrl);
	}

	@Override
	public void shouldFinish() {
		finish();
	}

	private void upImage(Uri uri) {
		// A null Uri, such as an album result without data, leaves the screen unchanged.
		if (uri == null) {
			return;
		}
		// The Uri is resolved to a file path, because BitmapFactory.decodeFile needs a path; a
		// null decode result means the file could not be read as an image.
		String realPath = CommonUtils.getRealFilePathFromUri(getApplicationContext(), uri);
		Bitmap bm = BitmapFactory.decodeFile(realPath);
		if (bm == null) {
			ToastUtils.showToast("图片读取失败");
			return;
		}
		// The picked image is decoded and saved again. The re-saved file's path is uploaded, and
		// nothing is uploaded if saving failed.
		realPath = saveMyBitmap(bm);
		if (realPath == null) {
			ToastUtils.showToast("图片保存失败");
			return;
		}
		getPresenter().uploadNewIma(realPath);
	}

	/**
	 * The camera may outlive this screen; its target file comes back with the saved state.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tempFile", tempFile.getPath());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The path is restored only when the key is present, so the tempFile made in initView is
		// kept otherwise.
		if (savedInstanceState.getString("tempFile") != null) {
			tempFile = new File(savedInstanceState.getString("tempFile"));
		}
	}

	private void createCameraTempFile() {
		String dirPath = CommonUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
		// Naming the file by the current time in milliseconds gives each screen instance its own
		// capture file.
		tempFile = new File(dirPath, System.currentTimeMillis() + ".jpg");
	}

	private void showPop() {

		View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
		TextView mAlbum = (TextView) bottomView.findViewById(R.id.tv_album);
		TextView mCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
		TextView mCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

		// The popup spans the full width and wraps its content height; being focusable and
		// outside-touchable, it closes when the user taps outside it.
		pop = new PopupWindow(bottomView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		//设置半透明
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		// The window is dimmed to half opacity while the popup shows, and the dismiss listener
		// sets it back to 1.
		attributes.alpha = 0.5f;
		getWindow().setAttributes(attributes);
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams attributes = getWindow().getAttributes();
				attributes.alpha = 1f;
				getWindow().setAttributes(attributes);
			}
		});
		//设置弹出窗体的动画效果
		pop.setAnimationStyle(R.style.main_menu_photo_anim);
		//设置窗体显示的位置
		pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.tv_album:
						SystemUtils.photo(MyHeadListActivity.this, REQUEST_PHOTO);
						break;
					case R.id.tv_camera:
						SystemUtils.camera(MyHeadListActivity.this, REQUEST_CAMERA, tempFile);
						break;
				}
				// Every button, including cancel, closes the popup after its action has started,
				// which also restores the window opacity.
				closePopupWindow();
			}
		};
		mAlbum.setOnClickListener(clickListener);
		mCamera.setOnClickListener(clickListener);
		mCancel.setOnClickListener(clickListener);
	}


	/**
	 * 功能描述：关闭弹出框
	 */
	public void closePopupWindow() {
		// pop is cleared after dismissing, so repeated calls do nothing.
		if (pop != null && pop.isShowing()) {
			pop.dismiss();
			pop = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_CAMERA: //拍照
				if (resultCode == RESULT_OK) {
					// The camera saved into tempFile, so the Uri is built from that file instead
					// of from the returned intent.
					Uri cameraUri = Uri.fromFile(tempFile);
					upImage(cameraUri);
				}
				break;
			case REQUEST_PHOTO: //从相册选择图片
				if (resultCode == RESULT_OK) {
					// An album pick returns the chosen image as the intent's data Uri.
					Uri photoUri = data.getData();
					upImage(photoUri);
				}
				break;
		}
	}


	private String saveMyBitmap(Bitmap mBitmap) {

		// Each save overwrites the same file under FileUtils.AVATAR, so only the latest picked
		// image is kept there.
		File f = new File(FileUtils.AVATAR + "/" + "user_avatar.png");
		try {
			f.createNewFile();
			FileOutputStream fOut = new FileOutputStream(f);
			// The bitmap is written as JPEG at quality 70, which makes the uploaded file smaller
			// than the decoded picture.
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fOut);
			fOut.close();
			return f.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			// On an I/O failure the path is null, and upImage then skips the upload.
			return null;
		}
	}

}
