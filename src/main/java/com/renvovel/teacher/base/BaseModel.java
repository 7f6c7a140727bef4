package com.renvovel.teacher.base;

import android.support.v4.app.Fragment;

import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.TransactionListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the XxxModelImpl classes. A request's public fields are its parameters; a field left
 * null is not sent. Each request is tagged with the activity of the view that waits for it (the
 * model's view, else the listener's), so the activity can cancel it and the response handler knows
 * it as an activity's request.
 */
public class BaseModel {

    protected IBaseView mView;

    public BaseModel() {
    }

    public BaseModel(IBaseView view) {
        this.mView = view;
    }

    protected void get(String url, TransactionListener listener) {
        get(url, null, listener);
    }

    protected void get(String url, BaseRequest request, TransactionListener listener) {
        OkHttpNetCenter.getInstance().get(url, toParams(request), tagOf(listener), listener);
    }

    protected void post(String url, BaseRequest request, TransactionListener listener) {
        OkHttpNetCenter.getInstance().post(url, toParams(request), tagOf(listener), listener);
    }

    /**
     * The activity behind the model's or the listener's view; null when there is none.
     */
    private Object tagOf(TransactionListener listener) {
        IBaseView view = mView != null ? mView : listener.getView();
        if (view instanceof BaseActivity) {
            return view;
        }
        if (view instanceof Fragment && ((Fragment) view).getActivity() instanceof BaseActivity) {
            return ((Fragment) view).getActivity();
        }
        return null;
    }

    static Map<String, String> toParams(BaseRequest request) {
        Map<String, String> params = new LinkedHashMap<>();
        if (request == null) {
            return params;
        }
        for (Field field : request.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(request);
                if (value != null) {
                    params.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                // public fields are always readable
            }
        }
        return params;
    }
}
