package com.garnelor.ahb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.ChangeCustomerActivity;
import com.garnelor.ahb.activity.InboxActivity;
import com.garnelor.ahb.activity.LoginActivity;
import com.garnelor.ahb.activity.UserInfoActivity;
import com.garnelor.ahb.utils.Utility;

/**
 * The user's tab: name and company, and the entries profile, inbox and switch customer. Each entry
 * needs a login; logged out, it opens the login screen.
 */
public class MyFragment extends Fragment implements View.OnClickListener {
    private TextView tvName;
    private TextView tvCompany;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my, container, false);
        tvName = root.findViewById(R.id.tv_user_name);
        tvCompany = root.findViewById(R.id.tv_company);
        root.findViewById(R.id.tv_profile).setOnClickListener(this);
        root.findViewById(R.id.tv_inbox).setOnClickListener(this);
        root.findViewById(R.id.tv_change_customer).setOnClickListener(this);
        return root;
    }

    /**
     * Read on each resume, so a login, a profile edit or a customer switch shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvName.setText(Utility.getPreference(requireContext(), "user_name", ""));
        tvCompany.setText(Utility.getPreference(requireContext(), "company_name", ""));
    }

    @Override
    public void onClick(View v) {
        Class<?> target = LoginActivity.class;
        if (Utility.isLogin()) {
            int id = v.getId();
            if (id == R.id.tv_profile) {
                target = UserInfoActivity.class;
            } else if (id == R.id.tv_inbox) {
                target = InboxActivity.class;
            } else {
                target = ChangeCustomerActivity.class;
            }
        }
        startActivity(new Intent(requireContext(), target));
    }
}
