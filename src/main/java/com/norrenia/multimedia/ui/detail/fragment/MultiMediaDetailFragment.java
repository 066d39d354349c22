/*
 * Builds the detail screen and starts the load in onCreateView. The layout's views are looked up
 * once and captured by the request's observer, which fills them when the account arrives. Only
 * success is handled here, so on failure the views keep the layout's own content.
 */
package com.norrenia.multimedia.ui.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.multimedia.R;
import com.norrenia.multimedia.api.MultiMediaApi;
import com.norrenia.multimedia.model.MultiMediaAccountBean;

/**
 * One media account's details (argument "id"): logo, name and description, read from the server.
 */
public class MultiMediaDetailFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multimedia_detail_fragment, container, false);
        // The back icon closes the whole host activity, not just this fragment.
        view.findViewById(R.id.back_imgV).setOnClickListener(v -> requireActivity().finish());
        TextView name = view.findViewById(R.id.account_name_textV);
        TextView description = view.findViewById(R.id.account_desc_textV);
        ImageView logo = view.findViewById(R.id.account_logo_imgV);
        // requireArguments throws when the fragment was created without arguments, and a Bundle
        // that lacks "id" yields 0.
        MultiMediaApi.getInstance().queryAccountDetail(requireArguments().getLong("id"))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MultiMediaAccountBean>() {
                    @Override
                    protected void onSuccess(MultiMediaAccountBean bean) {
                        name.setText(bean.getAccount().getName());
                        description.setText(bean.getAccount().getDescription());
                        ImageManager.getImageLoader().loadImage(logo, bean.getAccount().getLogo_url());
                    }
                });
        return view;
    }
}
