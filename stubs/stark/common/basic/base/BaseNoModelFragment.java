package stark.common.basic.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/** Stand-in for the maker's SDK base page: binds the layout of onCreate(), then initView, initData. */
public abstract class BaseNoModelFragment<DB> extends Fragment implements View.OnClickListener, OnItemClickListener {

    protected DB mDataBinding;
    protected Context mContext;
    protected Activity mActivity;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(onCreate(), container, false);
        mContext = mActivity = getActivity();
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mDataBinding = (DB) bindingClass.getMethod("bind", View.class).invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        initData();
        return view;
    }

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public abstract void onClickCallback(View view);

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public abstract int getPageType();

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void startActivity(Class<?> activityClass) {
        startActivity(new Intent(mContext, activityClass));
    }
}
