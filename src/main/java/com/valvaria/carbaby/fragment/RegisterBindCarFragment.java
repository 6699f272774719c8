/*
 * Final registration step: the user may pick a car model from the brand list and type a plate,
 * then the phone, password, plate and model are posted as a registUser request. The phone and
 * password arrive as arguments from the password step. onFailure parses the reply; on status "1"
 * it starts a login through RegisterLoginCallback and opens the main screen. The listener classes
 * in this package read and write carModel, carNumber and carNumberEdit directly.
 */
package com.valvaria.carbaby.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.MainActivity;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.TimeParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.UserSession;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

public class RegisterBindCarFragment extends BaseFragment implements ResultCallback{

    private Button registerButton;
    private EditText carTypeEdit;
    private ProgressBar progressBar;
    EditText carNumberEdit;
    /**
     * Empty until a model is picked. It then holds brand and model joined by "cbb~", for example
     * brand "X" and model "Y" give "Xcbb~Y".
     */
    String carModel ="";
    String carNumber ="";
    private String brandName = "";
    private String modelName = "";
    private TextView titleRight;
    private Bundle response;
    private String phone;
    private RequestSender requestSender;
    String password;
    private ImageView carModelImage;

    /**
     * Sends whatever carModel and carNumber hold at call time; the skip path blanks both first, so
     * an unbound user is registered with empty values.
     */
    final void registerUser(){
        requestSender = new RequestSender(getActivity());
        requestSender.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String,String> params = new HashMap<String, String>();
        params.put("type","registUser");
        params.put("userPhone", phone);
        params.put("userPassword", password);
        params.put("favCarNumber", carNumber);
        params.put("favCarModel", carModel);
        requestSender.send(params, this);
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(result);
        showToast(result);
    }

    @Override
    public void onFailure(String reply) {
        try{
            response = TimeParser.parse(reply);
            // The two status checks are separate ifs; a status other than "0" or "1" does nothing.
            if("0".equals(response.getString("status"))){showToast(response.getString("erroString"));}
            if("1".equals(response.getString("status"))){
                Toast.makeText(getActivity(),"注册成功！",Toast.LENGTH_SHORT).show();
                Intent intent=new Intent(getActivity(), MainActivity.class);
                // The main screen is started right after login is requested, so it does not depend
                // on what RegisterLoginCallback receives.
                UserSession.login(phone,password,new RegisterLoginCallback(this));
                startActivity(intent);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // titleRight belongs to the host activity and the earlier steps hide it; here it becomes
        // the skip control.
        titleRight.setVisibility(View.VISIBLE);
        phone = getArguments().getString("phoneNum");
        password = getArguments().getString("password");
        titleRight.setOnClickListener(new BindCarSkipClickListener(this));

        registerButton.setOnClickListener(new BindCarNextClickListener(this));

        carModelImage.setOnClickListener(new CarBrandPickClickListener(this));

    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 100 is read; a cancelled pick keeps the previous
        // model.
        if(resultCode == Activity.RESULT_OK && requestCode == 100){
            Bundle bundle=data.getExtras();
            brandName = bundle.getString("brand_name");
            modelName = bundle.getString("model_name");
            // The field shows brand and model separated by two spaces, while carModel uses the
            // "cbb~" joiner.
            carTypeEdit.setText(brandName+"  "+modelName);
            carModel = brandName+"cbb~"+modelName;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.register_bind_car,null);

        carTypeEdit = (EditText)rootView.findViewById(R.id.et_register_cartype);
        carNumberEdit = (EditText)rootView.findViewById(R.id.et_register_carnumber);
        registerButton = (Button)rootView.findViewById(R.id.btn_register);
        carModelImage = (ImageView)rootView.findViewById(R.id.iv_car_model);

        // The title and the progress bar are in the activity layout, so they are looked up there
        // and not in rootView.
        titleRight = (TextView)getActivity().findViewById(R.id.tv_title_right);
        progressBar = (ProgressBar)getActivity().findViewById(R.id.pb_register);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full progress, following 75 on the password step.
        progressBar.setProgress(100);
    }
}
