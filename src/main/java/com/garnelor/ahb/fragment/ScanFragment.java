/*
 * Inflates the scan layout and wires its single button to start ScanActivity. The fragment holds
 * no fields, and the view it returns is all it builds.
 */
package com.garnelor.ahb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.ScanActivity;

/**
 * The scan tab: its button opens the code scanner.
 */
public class ScanFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false, since the fragment manager adds the returned view to
        // container itself.
        View root = inflater.inflate(R.layout.fragment_scan, container, false);
        root.findViewById(R.id.bt_scan).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), ScanActivity.class)));
        return root;
    }
}
