/*
 * Lets the user point the app at another server by writing the static Url.baseUrl, either from a
 * chosen scheme, host and port or from a fixed default; either button then closes the screen.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garnelor.ahb.R;
import com.garnelor.ahb.common.Url;
import com.garnelor.ahb.databinding.ActivityHostSettingBinding;

public class HostSettingActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityHostSettingBinding binding;
    private String scheme="http://";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityHostSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar();
        initListener();
    }

    private void initListener(){
        binding.btReset.setOnClickListener(this);
        binding.btSave.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (binding.rbHttp.isChecked()){
                scheme="http://";
            }else scheme="https://";
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_save){
            Url.baseUrl=scheme+binding.etIp.getText().toString().trim()+":"+binding.etPort.getText().toString().trim();
            finish();
        }else if (v.getId() == R.id.bt_reset){
            // Reset clears both fields and restores the fixed default base URL before closing.
            binding.etIp.setText("");
            binding.etPort.setText("");
            Url.baseUrl="https://api.server.example:2443";
            finish();
        }
    }
}
