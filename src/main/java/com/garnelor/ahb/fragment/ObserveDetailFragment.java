/*
 * Shows one inspection point: it loads the point's detail id and recent history into a table, lets
 * the user set a result switch, a report switch and a remark, and pick images that are uploaded
 * one by one. Saving, by button or by a saveBatchEvent on the EventBus, writes every value to
 * Preference under keys prefixed with the point id, posts a TaskMessageEvent and closes the
 * activity. The next time the point opens, initView and initPicView read those same keys back.
 * itemId and the paths in filePaths arrive asynchronously, so a save stores whatever has come back
 * by then. filePaths is kept in step with mSelectList, one entry per picture.
 */
package com.garnelor.ahb.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.ImageSelectGridAdapter;
import com.garnelor.ahb.common.SmartUrl;
import com.garnelor.ahb.common.SystemUrl;
import com.garnelor.ahb.databinding.FragmentObserveBinding;
import com.garnelor.ahb.entity.FilePath;
import com.garnelor.ahb.entity.PointDetailBean;
import com.garnelor.ahb.entity.RecordBean;
import com.garnelor.ahb.entity.Response;
import com.garnelor.ahb.event.TaskMessageEvent;
import com.garnelor.ahb.event.saveBatchEvent;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.DateTimeUtils;
import com.garnelor.ahb.utils.GlideEngine;
import com.garnelor.ahb.utils.Preference;
import com.garnelor.ahb.utils.XToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;

import de.codecrafters.tableview.model.TableColumnWeightModel;
import de.codecrafters.tableview.toolkit.SimpleTableDataAdapter;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

public class ObserveDetailFragment extends Fragment implements ImageSelectGridAdapter.OnAddPicClickListener {
    
    /**
     * Three headers, matching the three cells built for each record in getHistory and the three
     * column weights in initTable.
     */
    private static final String[] TABLE_HEADERS = {"时间", "结果", "备注"};
    
    /**
     * Prefix of every Preference key this fragment reads or writes. For example, pointId 12 gives
     * keys such as "12_STATUS" and "12_REMARK".
     */
    private int pointId;
    private String mStatus;
    
    /**
     * Table rows, each a three-element array; getHistory clears and refills it on every load.
     */
    private final List<String[]> mDataList = new ArrayList<>();
    private final List<LocalMedia> mSelectList = new ArrayList<>();
    private final List<FilePath> filePaths = new ArrayList<>();
    
    /**
     * Set by the getInfo response; it stays 0 until that arrives.
     */
    private int itemId;
    
    private Context ctx;
    
    private FragmentObserveBinding binding;
    private ImageSelectGridAdapter mAdapter;
    
    public ObserveDetailFragment() {
    }

    /**
     * Values go into the arguments Bundle rather than fields, so they survive when the framework
     * recreates the fragment through the no-argument constructor.
     */
    public ObserveDetailFragment(int pointId, String status) {
        Bundle args = new Bundle();
        args.putInt("pointId", pointId);
        args.putString("status", status);
        setArguments(args);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, so the fragment needs to be built
        // through the two-argument constructor.
        pointId = requireArguments().getInt("pointId");
        mStatus = requireArguments().getString("status");
        binding = FragmentObserveBinding.inflate(inflater, container, false);
    
        // Unregistered in onDestroyView. While registered, any saveBatchEvent saves this point and
        // closes the activity.
        EventBus.getDefault().register(this);
    
        // Captured before initView and initPicView, which pass it to Preference and the adapters.
        ctx = getContext();
        initView();
        initPicView();
        getInfo();
        getHistory();
        
        return binding.getRoot();
    }
    
    private void getInfo() {
        // RxLife.asOnMain delivers the result on the main thread and ends the request with this
        // fragment's lifecycle.
        RxHttp.get(SmartUrl.DETAIL)
                .add("pointId", pointId)
                .asClass(PointDetailBean.class).as(RxLife.asOnMain(this))
                .subscribe(bean -> itemId = bean.getId(), (OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }
    
    private void getHistory() {
        binding.loading.setVisibility(View.VISIBLE);
    
        // The point id is appended to the history path, and topNum 5 is sent as a query parameter;
        // this request is bound to the activity's lifecycle rather than the fragment's.
        RxHttp.get(SmartUrl.HISTORY + pointId)
                .add("topNum", 5)
                .asList(RecordBean.class)
                .as(RxLife.asOnMain(requireActivity()))
                .subscribe(list -> {
                    // Each record becomes one row of time, result and remark. A null status shows
                    // as empty, "NORMAL" as 正常, and any other value as 异常. They replace the rows of
                    // an earlier load.
                    mDataList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        // Record times arrive as yyyy-MM-dd'T'HH:mm:ss and are shown as MM-dd
                        // HH:mm, dropping year and seconds.
                        String[] temp = new String[] {
                                new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                                        .format(DateTimeUtils.getStringToDate(list.get(i).getTime(), "yyyy-MM-dd'T'HH:mm:ss")),
                                null == list.get(i).getStatus()
                                        ? ""
                                        : "NORMAL".equals(list.get(i).getStatus())
                                                ? "正常"
                                                : "异常",
                                list.get(i).getRemark()
                        };
                        mDataList.add(temp);
                    }
                    
                    // Rebuilds the header, data adapter and column model on each load rather than
                    // updating the old adapter.
                    initTable();
                    binding.loading.setVisibility(View.GONE);
                },
                (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                    binding.loading.setVisibility(View.GONE);
        });
    }
    
    /**
     * Both saveDataEvent and nothing else in this class call this; the status and report values
     * come from the current switch states, not from mStatus.
     */
    public void saveData() {
        Preference.getInstance(ctx).setIntData(pointId + "_ITEMID", itemId);
        Preference.getInstance(ctx).setIntData(pointId + "_POINTID", pointId);
        // An unchecked result switch stores "UNNORMAL", the value initView treats as abnormal when
        // it is passed back in as status.
        Preference.getInstance(ctx).setData(pointId + "_STATUS", binding.sbResult.isChecked() ? "NORMAL" : "UNNORMAL");
        Preference.getInstance(ctx).setData(pointId + "_ISREPORT", binding.sbFix.isChecked() ? "REPORT" : "NOT_REPORT");
        Preference.getInstance(ctx).setData(pointId + "_REMARK", binding.etRemark.getContentText().trim());
        // Same pattern the history times are parsed with, taken from the device clock at save
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
        Preference.getInstance(ctx).setData(pointId + "_TIME", sdf.format(new Date()));
        // Only entries whose upload succeeded have a path, so pending or failed uploads are left
        // out; the list's toString is what initPicView later parses with Gson.
        Preference.getInstance(ctx).setData(pointId + "_TASKRESULTFILES", filePaths.stream()
                .filter(f -> f.getPath() != null).collect(Collectors.toList()).toString());
    }
    
    private void initTable() {
        SimpleTableHeaderAdapter headerAdapter = new SimpleTableHeaderAdapter(ctx, TABLE_HEADERS);
        headerAdapter.setTextColor(ctx.getResources().getColor(R.color.grey_5));
        
        binding.tableView.setHeaderAdapter(headerAdapter);
        
        SimpleTableDataAdapter adapter = new SimpleTableDataAdapter(ctx, mDataList);
        adapter.setPaddings(5, 10, 5, 10);     // left, top, right, bottom
        
        binding.tableView.setDataAdapter(adapter);
    
        // Weights 2, 1, 2 give the time and remark columns two fifths of the width each and the
        // result column one fifth.
        TableColumnWeightModel columnModel = new TableColumnWeightModel(3);
        columnModel.setColumnWeight(0, 2);
        columnModel.setColumnWeight(1, 1);
        columnModel.setColumnWeight(2, 2);
        binding.tableView.setColumnModel(columnModel);
        
        // The empty view is shown by the table when mDataList has no rows, for example when the
        // history list comes back empty.
        binding.tableView.setEmptyDataIndicatorView(binding.emptyView);
    }
    
    /**
     * The event carries the switch state read here; saveData then writes the same state before the
     * activity closes.
     */
    private void saveDataEvent() {
        // 通知任务状态变更
        EventBus.getDefault().post(TaskMessageEvent.getInstance(pointId, binding.sbResult.isChecked() ? "NORMAL" : "UNNORMAL"));
    
        saveData();
        XToastUtils.success("保存成功！");
    
        requireActivity().finish();
    }
    
    /**
     * POSTING runs the handler on whatever thread calls post, and saveDataEvent touches views and
     * finishes the activity from there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(@Nullable Object event) {
        if (event == null) {
            return;
        }
        // Other event types are ignored. Every registered fragment receives the same
        // saveBatchEvent, so each one saves its own point.
        if (event instanceof saveBatchEvent) {
            saveDataEvent();
        }
    }
    
    /**
     * Restores the remark and report switch from Preference, while the result switch comes from
     * the status argument.
     */
    private void initView() {
        // 初始化备注
        binding.etRemark.setContentText(Preference.getInstance(ctx).getData(pointId + "_REMARK", ""));
        
        // 保存
        binding.btSave.setOnClickListener(v -> {
            saveDataEvent();
        });
        
        // 初始化状态
        if (!mStatus.isEmpty()) {
            binding.sbResult.setChecked(mStatus.equals("NORMAL"));
            binding.tvResult.setText(mStatus.equals("NORMAL") ? "(正常)" : "(异常)");
        } else {
            binding.sbResult.setChecked(true);
        }
        
        // A click listener, so the label follows user taps; the setChecked calls above do not pass
        // through it.
        binding.sbResult.setOnClickListener(view -> {
            if (binding.sbResult.isChecked()) {
                binding.tvResult.setText("(正常)");
            } else {
                binding.tvResult.setText("(异常)");
            }
        });
        
        // 初始化是否上报
        if ("REPORT".equals(Preference.getInstance(ctx).getData(pointId + "_ISREPORT", "NOT_REPORT"))) {
            binding.sbFix.setChecked(true);
            binding.tvReport.setText("(上报)");
        } else {
            binding.tvReport.setText("(不上报)");
        }
        
        binding.sbFix.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.tvReport.setText("(上报)");
            } else {
                binding.tvReport.setText("(不上报)");
            }
        });
    }
    
    private void initPicView() {
        // 图片
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter = new ImageSelectGridAdapter(getActivity(), this);
        binding.recyclerView.setAdapter(mAdapter);
        // 设置列表
        mAdapter.setSelectList(mSelectList);
        // 设置最大选择数量
        mAdapter.setSelectMax(9);
        // 点击放大
        mAdapter.setOnItemClickListener((position, view) ->
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, mSelectList)
        );
    
        // 回显
        String pointResult = Preference.getInstance(ctx).getData(pointId + "_TASKRESULTFILES", "");
        // An empty string means nothing was saved for this point. Each saved path goes into both
        // lists so that a later save keeps earlier uploads. A recreated view keeps the lists it has.
        if (!pointResult.equals("") && mSelectList.isEmpty()) {
            // The saved string is read back as a JSON array of FilePath, and each path becomes
            // both a preview item and an already-uploaded entry.
            List<FilePath> list = new Gson().fromJson(pointResult, new TypeToken<List<FilePath>>() {}.getType());
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath(list.get(i).getPath());
                localMedia.setPath(list.get(i).getPath());
                mSelectList.add(localMedia);
    
                FilePath filePath = new FilePath();
                filePath.setPath(list.get(i).getPath());
                filePaths.add(filePath);
            }
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public void onAddPicClick() {
        // 188 is the request code that onActivityResult matches to receive the picked images.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }
    @Override
    public void onDeletePic(int position) {
        // Removes by the index the grid reports: filePaths holds one entry for each picture of
        // mSelectList, in the same order. Nothing else is removed here.
        filePaths.remove(position);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or another request code changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
    
                // Called before the images are appended, so the entries uploadPic adds to
                // filePaths follow the same order the media take in mSelectList.
                uploadPic(images);
    
                // 缓存多媒体数据源
                for (LocalMedia media : images) {
                    // Copies whichever of path and real path is set into the other, so preview and
                    // later reads find a usable value.
                    if (TextUtils.isEmpty(media.getRealPath())) {
                        media.setRealPath(media.getPath());
                    } else {
                        media.setPath(media.getRealPath());
                    }
                    mSelectList.add(media);
                }
                // 更新适配器数据
                mAdapter.setSelectList(mSelectList);
                // A full refresh, since several items may have been appended at once.
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * Starts one upload per image. Each image gets its entry in filePaths now, in the order the
     * images join mSelectList; the path is set only when the response code is 0. A failed upload
     * shows a toast and leaves the entry without a path.
     */
    private void uploadPic(List<LocalMedia> fileList) {
        for (LocalMedia media : fileList) {
            final String path;
            // The real path is preferred, and the plain path is used when it is empty.
            if (!TextUtils.isEmpty(media.getRealPath())) {
                path = media.getRealPath();
            } else {
                path = media.getPath();
            }
            FilePath filePath = new FilePath();
            // The entry is added before the request starts, and the callback fills this same
            // object, so its position in filePaths never depends on when responses arrive.
            filePaths.add(filePath);
            RxHttp.postForm(SystemUrl.UPLOADPIC)
                    .addFile("filePic", new File(path))
                    .add("bucketName", "smartxmd")
                    .asClass(Response.class).as(RxLife.asOnMain(this))
                    .subscribe(response -> {
                        if (response.getCode() == 0) {
                            filePath.setPath(response.getData());
                        } else {
                            XToastUtils.error(response.getMsg());
                        }
                    }, (OnError) info -> XToastUtils.error(info.getErrorMsg()));
        }
    }
}
