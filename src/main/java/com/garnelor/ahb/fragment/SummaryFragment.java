/*
 * Final page of a route: collects two photo sets, inspection and data, and uploads each batch as
 * soon as it is picked. It then submits the task summary together with the results JSON that the
 * tree page stored in Preference. Each set has its own LocalMedia list, grid adapter and
 * server-path list, and the picker's request code decides which set a result goes to. endTask
 * posts the task id, the summary text, the non-null uploaded paths and the results array. On
 * success it clears all Preference data and finishes the activity.
 */
package com.garnelor.ahb.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.ImageSelectGrid2Adapter;
import com.garnelor.ahb.adapter.ImageSelectGridAdapter;
import com.garnelor.ahb.common.SmartUrl;
import com.garnelor.ahb.common.SystemUrl;
import com.garnelor.ahb.databinding.FragmentSummaryBinding;
import com.garnelor.ahb.entity.ListResp;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.GlideEngine;
import com.garnelor.ahb.utils.Preference;
import com.garnelor.ahb.utils.XToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONException;

import rxhttp.RxHttp;

public class SummaryFragment extends Fragment implements ImageSelectGridAdapter.OnAddPicClickListener, ImageSelectGrid2Adapter.OnAddPicClickListener {

    /**
     * Request codes for the picker that tell onActivityResult which grid the images belong to.
     */
    private static final int CHOOSE_INSPECT = 201;
    private static final int CHOOSE_DATA = 202;
    private FragmentSummaryBinding binding;
    private ImageSelectGridAdapter mAdapter;
    private ImageSelectGrid2Adapter mAdapter2;

    private Context ctx;
    /**
     * These lists are handed to the adapters, so adding to them and calling notifyDataSetChanged
     * refreshes the grids.
     */
    private final List<LocalMedia> inspectImages = new ArrayList<>();
    private final List<LocalMedia> dataImages = new ArrayList<>();
    /**
     * Server paths kept position for position with inspectImages and dataImages.
     */
    private final List<String> inspectFileArray = new ArrayList<>();
    private final List<String> dataFileArray = new ArrayList<>();
    /**
     * The JSON array string stored under "results" by the tree page, read once when the view is
     * created.
     */
    private String routeResults;
    /**
     * 1 marks the inspect grid and 2 the data grid whose picker was opened last.
     */
    private int selectGrid = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSummaryBinding.inflate(inflater, container, false);

        ctx = getContext();
        routeResults = Preference.getInstance(ctx).getData("results");
        View root = binding.getRoot();

        initUpload();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initUpload() {
        // Both grids show four images per row.
        GridLayoutManager manager = new GridLayoutManager(ctx, 4, GridLayoutManager.VERTICAL, false);
        GridLayoutManager manager2 = new GridLayoutManager(ctx, 4, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter = new ImageSelectGridAdapter(ctx, this);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setSelectList(inspectImages);
        // 设置最大选取数量
        mAdapter.setSelectMax(20);
        // 绑定监听以便预览图片
        mAdapter.setOnItemClickListener((position, v) ->
                // 外部预览图片
                PictureSelector.create(SummaryFragment.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, inspectImages));

        binding.recyclerView2.setLayoutManager(manager2);
        mAdapter2 = new ImageSelectGrid2Adapter(ctx, this);
        binding.recyclerView2.setAdapter(mAdapter2);
        mAdapter2.setSelectList(dataImages);
        // 设置最大选取数量
        mAdapter2.setSelectMax(20);
        // 绑定监听以便预览图片
        mAdapter2.setOnItemClickListener((position, v) ->
                // 外部预览图片
                PictureSelector.create(SummaryFragment.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, dataImages));

        binding.btSave.setOnClickListener(v -> {
            try {
                endTask();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void endTask() throws JSONException {
        binding.loading.setVisibility(View.VISIBLE);

        // The results string is parsed into a JSON array here so it is sent as an array, not as a
        // quoted string.
        JSONArray jsonArray = JSONArray.parseArray(routeResults);

        RxHttp.postJson(SmartUrl.NEW_SUBMIT)
                .add("taskId", Preference.getInstance(ctx).getIntData("taskId", 0))
                .add("summary", binding.etRemark.getContentText().trim())
                .add("dataFileArray", dataFileArray.stream().filter(Objects::nonNull).collect(Collectors.toList()))
                .add("inspectFileArray", inspectFileArray.stream().filter(Objects::nonNull).collect(Collectors.toList()))
                .add("results", jsonArray)
                .asHeaders()
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    binding.loading.setVisibility(View.GONE);
                    // Clearing all Preference data also removes the results, task id, saved tree
                    // state and per-point values, so the next route starts empty.
                    Preference.getInstance(ctx).clear();
                    requireActivity().finish();
                }, (OnError) onError -> {
                    XToastUtils.error(onError.getErrorMsg());
                    binding.loading.setVisibility(View.GONE);
                });
    }


    @Override
    public void onAddPicClick() {
        selectGrid = 1;
        PictureSelector.create(SummaryFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(CHOOSE_INSPECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            final List<LocalMedia> list;
            list = PictureSelector.obtainMultipleResult(data);
            if (requestCode == CHOOSE_INSPECT) {
                // New picks are appended after the existing images, and only the new ones are
                // handed to batchUpload.
                inspectImages.addAll(list);
                mAdapter.setSelectList(inspectImages);
                mAdapter.notifyDataSetChanged();
                batchUpload(list, inspectImages, inspectFileArray);
            } else if (requestCode == CHOOSE_DATA) {
                dataImages.addAll(list);
                mAdapter2.setSelectList(dataImages);
                mAdapter2.notifyDataSetChanged();
                batchUpload(list, dataImages, dataFileArray);
            }
        }
    }

    /**
     * paths gets one entry for each picked image, in the order images holds them; an entry stays
     * null until the upload answers with its path, and a deleted image's path is not kept.
     */
    private void batchUpload(List<LocalMedia> fileList, List<LocalMedia> images, List<String> paths) {
        // The null slots are added at the end, where the new images were appended: with 3 images
        // already there and 2 picked, slots 3 and 4 wait for the answer.
        paths.addAll(Collections.nCopies(fileList.size(), null));
        binding.loading.setVisibility(View.VISIBLE);
        // A compressed copy is uploaded when the picker made one; otherwise the original file is
        // used.
        final List<File> files = fileList.stream()
                .map(it -> it.isCompressed() ? new File(it.getCompressPath()) : new File(it.getRealPath()))
                .collect(Collectors.toList());
        RxHttp.postForm(SystemUrl.BATCHUPLOAD)
                .addFile("filePics", files)
                .add("bucketName", "smartxmd")
                .asClass(ListResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    // A non-zero code shows the server's message and stores no paths.
                    binding.loading.setVisibility(View.GONE);
                    if (o.getCode() == 0) {
                        for (int i = 0; i < fileList.size(); i++) {
                            // Each image's current index is looked up again because deletions may
                            // have shifted it during the upload. For [A, B, C] with A deleted, C's
                            // path goes to index 1, and the i-th returned path is taken for the
                            // i-th file sent.
                            int at = images.indexOf(fileList.get(i));
                            if (at >= 0) {
                                paths.set(at, o.getData().get(i));
                            }
                        }
                    } else {
                        XToastUtils.error(o.getMsg());
                    }
                }, (OnError) onError -> {
                    XToastUtils.error(onError.getErrorMsg());
                    // binding is null once the view is destroyed, so the loading indicator is only
                    // hidden while it still exists.
                    if (binding != null) {
                        binding.loading.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDeletePic(int position) {
        // Removes the path at the deleted grid position, keeping inspectFileArray aligned with the
        // inspection images.
        inspectFileArray.remove(position);
    }

    @Override
    public void onAddPicClick2() {
        selectGrid = 2;
        PictureSelector.create(SummaryFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(CHOOSE_DATA);

    }

    @Override
    public void onDeletePic2(int position) {
        // Same as onDeletePic, for the data grid and dataFileArray.
        dataFileArray.remove(position);
    }
}
