/*
 * Shows one measuring point's detail screen: the point's name, standard and unit, a table of its
 * last five readings, and the value, result, report flag, remark and pictures saved earlier for
 * it, all editable. Saving writes these to Preference under keys made of the point id, "_" and a
 * name, which initView and initPicView read back when the view is built. Pictures chosen from the
 * gallery are uploaded one by one. filePaths holds one entry per picture in grid order and gets
 * the server path when its upload succeeds, and only entries that have a path are saved. The save
 * button or a saveBatchEvent on EventBus runs the save. It needs a non-empty value, then posts a
 * TaskMessageEvent and finishes the host activity.
 */
package com.garnelor.ahb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.ImageSelectGridAdapter;
import com.garnelor.ahb.common.SmartUrl;
import com.garnelor.ahb.common.SystemUrl;
import com.garnelor.ahb.databinding.FragmentMeasureBinding;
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
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.rxjava.rxlife.RxLife;

import de.codecrafters.tableview.TableView;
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

import rxhttp.RxHttp;

/**
 * Must be built with the pointId constructor. With the no-argument constructor alone there are no
 * arguments, and requireArguments in onCreateView throws.
 */
public class MeasureDetailFragment extends Fragment implements ImageSelectGridAdapter.OnAddPicClickListener {
    private FragmentMeasureBinding binding;
    private TableView<String[]> tableView;
    private Context ctx;
    private int pointId;
    /**
     * Set from the detail request. If the user saves before that request answers, ITEMID is stored
     * as 0.
     */
    private int itemId;
    private ImageSelectGridAdapter mAdapter;
    /**
     * History rows, each {time, result text, value, remark}, in TABLE_HEADERS order.
     */
    private final List<String[]> mDataList = new ArrayList<>();
    private final List<String> statusList = new ArrayList<>();
    /**
     * Pictures shown in the grid. filePaths keeps one entry for each of them at the same index.
     */
    private final List<LocalMedia> mSelectList = new ArrayList<>();
    private final List<FilePath> filePaths = new ArrayList<>();
    private static final String[] TABLE_HEADERS = {"时间", "结果", "测量值", "备注"};

    public MeasureDetailFragment() {
    }

    /**
     * The id goes into the arguments Bundle, not a field. The system rebuilds the fragment with
     * the no-argument constructor and restores these arguments.
     */
    public MeasureDetailFragment(int pointId) {
        Bundle args = new Bundle();
        args.putInt("pointId", pointId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pointId = requireArguments().getInt("pointId");
        binding = FragmentMeasureBinding.inflate(inflater, container, false);
        tableView = binding.tableView;
        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        ctx = this.getContext();
        // initView and initPicView read saved data by pointId through ctx, so both must be set
        // first. The requests start last because their callbacks write into binding.
        initView();
        initPicView();
        getBasicInfo();
        getHistoryData();
        return binding.getRoot();
    }

    /**
     * Builds new header and data adapters over mDataList. Of the four columns, time (0) and
     * measured value (2) get weight 2, and the rest keep the model's default weight.
     */
    private void initTable() {
        tableView.setEmptyDataIndicatorView(binding.emptyView);
        SimpleTableHeaderAdapter simpleTableHeaderAdapter = new SimpleTableHeaderAdapter(ctx, TABLE_HEADERS);
        simpleTableHeaderAdapter.setTextColor(ctx.getResources().getColor(R.color.grey_5));
        tableView.setHeaderAdapter(simpleTableHeaderAdapter);
        SimpleTableDataAdapter simpleTableDataAdapter = new SimpleTableDataAdapter(ctx, mDataList);
        simpleTableDataAdapter.setPaddings(5, 10, 5, 10);
        tableView.setDataAdapter(simpleTableDataAdapter);
        TableColumnWeightModel columnModel = new TableColumnWeightModel(4);
        columnModel.setColumnWeight(0, 2);
        columnModel.setColumnWeight(2, 2);
        tableView.setColumnModel(columnModel);
    }

    /**
     * Fetches the point by pointId on the main thread, tied to the fragment's lifecycle. It stores
     * the id for saving and shows name, standard and a unit label; for example, name "A" with unit
     * "B" shows "A(B)".
     */
    private void getBasicInfo() {
        RxHttp.get(SmartUrl.DETAIL)
                .add("pointId", pointId)
                .asClass(PointDetailBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    itemId = data.getId();
                    binding.tvName.setText(data.getName());
                    binding.tvStandard.setText(data.getStandard());
                    binding.tvUnit.setText(String.format("%s(%s)",data.getName(),data.getUnit()));
                }, (OnError) error -> {
                    XToastUtils.error(error.getErrorMsg());
                });
    }

    /**
     * Requests up to five recent records from HISTORY with pointId appended. The loading view is
     * hidden in both the success and error paths.
     */
    private void getHistoryData() {
        binding.loading.setVisibility(View.VISIBLE);
        RxHttp.get(SmartUrl.HISTORY + pointId)
                .add("topNum", 5)
                .asList(RecordBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(dataList -> {
                    mDataList.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        // Parses the server time with the pattern yyyy-MM-dd'T'HH:mm:ss and shows
                        // only month, day, hour and minute.
                        String time =  new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(DateTimeUtils.getStringToDate(dataList.get(i).getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                        // In the result column, a null status shows blank, "NORMAL" shows 正常, and
                        // any other status shows 异常.
                        String temp[] = {
                                time,
                                dataList.get(i).getStatus() == null ? "" : ("NORMAL".equals(dataList.get(i).getStatus()) ? "正常" : "异常"),
                                dataList.get(i).getValue(),
                                dataList.get(i).getRemark()};
                        // Rows replace those of an earlier load.
                        mDataList.add(temp);
                    }
                    // The adapters are built only after the rows are filled. If the request fails,
                    // initTable never runs, so the table gets no adapters and no empty view.
                    initTable();
                    binding.loading.setVisibility(View.GONE);
                }, (OnError) error -> {
                    binding.loading.setVisibility(View.GONE);
                    XToastUtils.error(error.getErrorMsg());
                });
    }

    /**
     * Stores every field under "<pointId>_<NAME>"; for example, point 12's value goes to
     * "12_VALUE". initView and initPicView read these same keys back.
     */
    public void saveData() {
        Preference.getInstance(ctx).setIntData(pointId + "_" + "ITEMID", itemId);
        Preference.getInstance(ctx).setIntData(pointId + "_" + "POINTID", pointId);
        Preference.getInstance(ctx).setData(pointId + "_" + "VALUE", binding.etTemp.getText().toString());
        // Stored as "NORMAL" or "UNNORMAL". initView selects index 1 only for "UNNORMAL", so the
        // two spellings must stay in step.
        Preference.getInstance(ctx).setData(pointId + "_" + "STATUS", binding.mpResult.getText().equals("正常") ? "NORMAL" : "UNNORMAL");
        Preference.getInstance(ctx).setData(pointId + "_" + "ISREPORT", binding.sbFix.isChecked() ? "REPORT" : "NOT_REPORT");
        Preference.getInstance(ctx).setData(pointId + "_" + "REMARK", binding.etRemark.getContentText().trim());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
        // The current time, in the same pattern the history times are parsed with.
        Preference.getInstance(ctx).setData(pointId + "_" + "TIME", simpleDateFormat.format(new Date()));
        // Stores the server paths returned by uploads, not local file paths; a picture whose upload
        // failed or has not answered has none.
        Preference.getInstance(ctx).setData(pointId + "_" + "TASKRESULTFILES", JSONObject.toJSONString(filePaths.stream()
                .filter(f -> f.getPath() != null).collect(Collectors.toList())));
    }

    /**
     * An empty measured value blocks the save and only shows a toast. Otherwise the event is
     * posted before the data is written, with an empty status.
     */
    private void saveDataEvent() {
        if (!binding.etTemp.getText().toString().isEmpty()) {
            EventBus.getDefault().post(TaskMessageEvent.getInstance(pointId, ""));
            saveData();
            XToastUtils.success("保存成功！");
            // Ends the screen after every successful save, whether the save came from the button
            // or a batch event.
            requireActivity().finish();
        } else {
            XToastUtils.toast("请填写测量值！");
        }
    }

    @Subscribe
    public void onSaveBatchEvent(Object event) {
        if (event == null) {
            return;
        }
        if (event instanceof saveBatchEvent) {
            saveDataEvent();
        }
    }

    private void initPicView() {
        // Four pictures per row, with at most nine selectable through the adapter.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter = new ImageSelectGridAdapter(getActivity(), this);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setSelectList(mSelectList);
        mAdapter.setSelectMax(9);
        // Tapping a picture opens a preview of mSelectList at that position, with downloading
        // turned off.
        mAdapter.setOnItemClickListener((position, v) ->
                PictureSelector.create(MeasureDetailFragment.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, mSelectList));
        String data = Preference.getInstance(ctx).getData(pointId + "_" + "TASKRESULTFILES", "");
        // An empty default means no saved pictures. Each stored path fills both path fields and is
        // re-added to filePaths, so the next save keeps it. A recreated view keeps the lists it has.
        if (!data.equals("") && mSelectList.isEmpty()) {
            List<FilePath> list = JSONObject.parseArray(data, FilePath.class);
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setRealPath(list.get(i).getPath());
                media.setPath(list.get(i).getPath());
                mSelectList.add(media);
                FilePath filePath = new FilePath();
                filePath.setPath(list.get(i).getPath());
                filePaths.add(filePath);
            }
        }
    }

    /**
     * Restores value and remark with "" as the default. The report switch stays off unless
     * "REPORT" was stored, and any status other than "UNNORMAL" selects 正常.
     */
    private void initView() {
        binding.etRemark.setContentText(Preference.getInstance(ctx).getData(pointId + "_" + "REMARK", ""));
        binding.etTemp.setText(String.valueOf(Preference.getInstance(ctx).getData(pointId + "_" + "VALUE", "")));
        binding.btSave.setOnClickListener(v -> {
            saveDataEvent();
        });
        // statusList is a field and the view can be rebuilt, so it is cleared before filling.
        // Index 0 must stay 正常 and index 1 异常, to match saveData's text check and the indices used
        // below.
        statusList.clear();
        statusList.add("正常");
        statusList.add("异常");
        binding.mpResult.setItems(statusList);
        if ("UNNORMAL".equals(Preference.getInstance(ctx).getData(pointId + "_" + "STATUS", ""))) {
            binding.mpResult.setSelectedIndex(1);
        } else {
            binding.mpResult.setSelectedIndex(0);
        }
        // The label is set by hand here because the change listener is attached only afterwards.
        if ("REPORT".equals(Preference.getInstance(ctx).getData(pointId + "_" + "ISREPORT", "NOT_REPORT"))) {
            binding.sbFix.setChecked(true);
            binding.tvReport.setText("(上报)");
        } else {
            binding.tvReport.setText("(不上报)");
        }
        // Keeps the label in step with later toggles by the user.
        binding.sbFix.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.tvReport.setText("(上报)");
            } else {
                binding.tvReport.setText("(不上报)");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration is tied to the view's life, so a save event after this no longer reaches
        // the fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAddPicClick() {
        // Opens the gallery for images only, using Glide to load them.
        PictureSelector.create(MeasureDetailFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> results) {
                        // Runs before the loop below, so each upload sees the picture's original
                        // paths and prefers a non-empty realPath.
                        uploadPic(results);
                        // Makes both path fields equal: an empty realPath takes path, and
                        // otherwise path takes realPath. This is the same shape that initPicView
                        // gives restored pictures.
                        for (LocalMedia media : results) {
                            if (TextUtils.isEmpty(media.getRealPath())) {
                                media.setRealPath(media.getPath());
                            } else {
                                media.setPath(media.getRealPath());
                            }
                            mSelectList.add(media);
                        }
                        // The adapter gets the same list object again and redraws the whole grid.
                        mAdapter.setSelectList(mSelectList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onDeletePic(int position) {
        // Removes only from the uploaded-path list, by the adapter's position: filePaths holds one
        // entry for each picture, in the grid's order.
        filePaths.remove(position);
    }

    /**
     * Each picture is sent as a form with the file under "filePic" and the "bucketName" field, as
     * separate requests whose answers may come in any order. Each answer writes into its own
     * captured FilePath, so the paths stay matched to the grid. For example, if two pictures are
     * picked and the second upload fails, filePaths holds two entries, and saveData stores only
     * the first path.
     */
    private void uploadPic(List<LocalMedia> list) {
        for (LocalMedia media : list) {
            // Uses realPath when it is non-empty and falls back to path otherwise.
            String path = !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
            // Added now, in the order onResult adds the pictures, and given its path when the upload
            // answers.
            FilePath filePath = new FilePath();
            filePaths.add(filePath);
            RxHttp.postForm(SystemUrl.UPLOADPIC)
                    .addFile("filePic", new File(path))
                    .add("bucketName", "smartxmd")
                    .asClass(Response.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(response -> {
                        // Only code 0 records a path. Other codes show the server's message, as
                        // request errors do.
                        if (response.getCode() == 0) {
                            filePath.setPath(response.getData());
                        } else {
                            XToastUtils.error(response.getMsg());
                        }
                    }, (OnError) error -> XToastUtils.error(error.getErrorMsg()));
        }
    }

}
