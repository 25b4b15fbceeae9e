/*
 * Search picker for installed devices. It offers two sources of choices: recommendations that the
 * presenter returns while the user types, and a grid of site categories loaded once under the
 * SITE_CATEGORY key. Every choice, whether a recommendation, a category or the search button, ends
 * in back. back returns searchName and searchId with RESULT_OK and finishes the activity. The
 * presenter reads groupId and the stored area id through the getters.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.mine.LabelListAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AddSiteDownBean;
import com.ralraro.company.ui.moni.Interface.SearchListener;
import com.ralraro.company.ui.moni.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装设备的搜索：输入时给出推荐，或点场所类型。Extras "groupId", "contentText"；
 * 返回 "searchName"（搜索文字）和 "searchId"（场所类型编码，没有则为空）
 */
public class SearchActivity extends BaseActivity implements SearchListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    SearchPresenter presenter;
    /**
     * When the extra is absent, getStringExtra returns null and that null replaces this default.
     */
    String groupId = "";
    /**
     * Handed to recommendAdapter. onRecommendSuccess and the text watcher change it in place and
     * then notify the adapter.
     */
    List<String> recommendList = new ArrayList<>();
    List<AddSiteDownBean> categoryList = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> recommendAdapter;
    LabelListAdapter categoryAdapter;
    /**
     * Dictionary key for the category request. onSuccess accepts a result only when it comes back
     * tagged with this key.
     */
    static final String SITE_CATEGORY = "site_category";

    @Override
    public int getLayoutId() {
        return R.layout.activity_install_search;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "搜索", "", true);
        groupId = getIntent().getStringExtra("groupId");
        rvRecommend.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recommendAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_site, recommendList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A recommendation is returned like typed text, with an empty searchId.
                back(recommendList.get(position), "");
            }
        });
        // A three-column grid for the category labels.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        categoryAdapter = new LabelListAdapter(R.layout.item_select_text, categoryList);
        rvList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A category returns its display name as searchName and its dictionary code as
                // searchId.
                back(categoryList.get(position).getDictName(), categoryList.get(position).getDictCode());
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field empties the recommendations without a request. Every
                // non-empty change sends a request, so typing two characters sends two requests.
                if (TextUtils.isEmpty(s.toString())) {
                    recommendList.clear();
                    recommendAdapter.notifyDataSetChanged();
                } else {
                    presenter.getSearchData(s.toString());
                }
            }
        });
        // The watcher is already attached, so prefilled text immediately requests recommendations
        // for it.
        String contentText = getIntent().getStringExtra("contentText");
        if (!TextUtils.isEmpty(contentText)) {
            etSearch.setText(contentText);
        }
        // Loads the site categories once, when the screen opens.
        presenter.getData(SITE_CATEGORY);
    }

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        // Returns the text as typed, which may be empty, with an empty searchId.
        back(etSearch.getText().toString(), "");
    }

    private void back(String searchName, String searchId) {
        // Both extras are always set. searchId is an empty string unless a category was picked.
        setResult(RESULT_OK, new Intent().putExtra("searchName", searchName).putExtra("searchId", searchId));
        finish();
    }

    @Override
    public String groupId() {
        return groupId;
    }

    @Override
    public String getAreaId() {
        return (String) Hawk.get("area_id");
    }

    @Override
    public void onSuccess(List<AddSiteDownBean> list, String keyWords) {
        // Results for any other keyword are ignored.
        if (SITE_CATEGORY.equals(keyWords)) {
            categoryList.clear();
            if (list != null) {
                categoryList.addAll(list);
            }
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRecommendSuccess(List<String> list) {
        // Each response replaces the previous recommendations instead of adding to them.
        recommendList.clear();
        if (list != null) {
            recommendList.addAll(list);
        }
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String info) {
        // A failure only shows a toast. Both lists keep their current contents.
        showShortToast(info);
    }
}
