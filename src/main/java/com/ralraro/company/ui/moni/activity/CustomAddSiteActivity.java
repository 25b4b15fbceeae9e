/*
 * Lets the user build a three-level tree of named sites, with one vertical RecyclerView per level,
 * and pick one node on each level. addAllList holds the whole tree. customTwoData and
 * customThreeData are refilled from the children of the selected first-level and second-level
 * nodes whenever a selection or addition changes, and each adapter is notified afterwards.
 * positionSelect keeps the selected index per level, and each node's isSelect flag remembers which
 * child was last chosen, so returning to a parent restores its earlier choice. A new node is named
 * by incrementing the leading number or letter of its last sibling's title and appending the
 * matching field's text.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.mine.CustomAddAdapter;
import com.ralraro.commonframe.adapter.mine.CustomAddThreeAdapter;
import com.ralraro.commonframe.adapter.mine.CustomAddTwoAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.CustomAddSiteBean;

import java.util.ArrayList;
import java.util.List;

public class CustomAddSiteActivity extends BaseActivity {


    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list_one)
    RecyclerView rvListOne;
    @BindView(R.id.et_one)
    EditText etOne;
    @BindView(R.id.rv_list_two)
    RecyclerView rvListTwo;
    @BindView(R.id.et_two)
    EditText etTwo;
    @BindView(R.id.rv_list_three)
    RecyclerView rvListThree;
    @BindView(R.id.et_three)
    EditText etThree;
    CustomAddAdapter addAdapterOne;
    /**
     * The first adapter is given this list itself, and it is also the root of the tree that every
     * level reads and writes.
     */
    List<CustomAddSiteBean> addAllList = new ArrayList<>();
    CustomAddTwoAdapter addAdapterTwo;
    /**
     * Flat list of the selected first-level node's children, rebuilt with clear and addAll so that
     * addAdapterTwo keeps holding the same list object.
     */
    List<CustomAddSiteBean.ChildrenBeanXX> customTwoData = new ArrayList<>();
    CustomAddThreeAdapter addAdapterThree;
    /**
     * Flat list of the selected second-level node's children, rebuilt the same way for
     * addAdapterThree.
     */
    List<CustomAddSiteBean.ChildrenBeanXX.ChildrenBeanX> customThreeData = new ArrayList<>();

    /**
     * A value of -1 means nothing is selected on that level, and the lower levels are reset to -1
     * whenever a higher level changes.
     */
    int[] positionSelect = {-1, -1, -1};//记录三个位置


    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_add_site;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this, "自定义编辑场所", "", true);

        rvListOne.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // These callbacks use addAdapterTwo and addAdapterThree, which are assigned further down;
        // this works because the callbacks only run on user taps, after initView has returned.
        addAdapterOne = new CustomAddAdapter(R.layout.item_custom_add_site_child, addAllList, new CustomAddAdapter.CheckCall() {
            @Override
            public void checkCall(int position) {
                // Tapping the node that is already selected does nothing, so the lower selections
                // stored under it are not reset.
                if (addAllList.get(position).isIsSelect()) {
                    return;
                }

                positionSelect[0] = position;
                positionSelect[1] = -1;
                positionSelect[2] = -1;

                // Clears every flag before setting the new one, so only the tapped first-level
                // node stays marked.
                for (int i = 0; i < addAllList.size(); i++) {
                    addAllList.get(i).setIsSelect(false);
                }
                addAllList.get(positionSelect[0]).setIsSelect(true);


                addAdapterOne.notifyDataSetChanged();

                //第二层级
                if (addAllList.get(positionSelect[0]).getChildren() != null && addAllList.get(positionSelect[0]).getChildren().size() > 0) {
                    for (int i = 0; i < addAllList.get(positionSelect[0]).getChildren().size(); i++) {
                        if (addAllList.get(positionSelect[0]).getChildren().get(i).isIsSelect()) {
                            positionSelect[1] = i;
                        }
                    }
                    if (positionSelect[1] < 0 && addAllList.get(positionSelect[0]).getChildren().size() >= 1) {
                        positionSelect[1] = 0;
                        addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).setIsSelect(true);
                    }


                    customTwoData.clear();
                    customTwoData.addAll(addAllList.get(positionSelect[0]).getChildren());
                    addAdapterTwo.notifyDataSetChanged();

                    //第三层级
                    if (addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren() != null && addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().size() > 0) {
                        for (int j = 0; j < addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().size(); j++) {
                            if (addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().get(j).isIsSelect()) {
                                positionSelect[2] = j;
                            }
                        }
                        if (positionSelect[2] < 0 && addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().size() >= 1) {
                            positionSelect[2] = 0;
                            addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().get(positionSelect[2]).setIsSelect(true);
                        }

                        customThreeData.clear();
                        customThreeData.addAll(addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren());
                        addAdapterThree.notifyDataSetChanged();
                    } else {
                        customThreeData.clear();
                        addAdapterThree.notifyDataSetChanged();
                    }
                } else {
                    // The tapped node has no children, so both lower lists are emptied and
                    // positionSelect[1] and [2] stay -1.
                    customTwoData.clear();
                    addAdapterTwo.notifyDataSetChanged();

                    customThreeData.clear();
                    addAdapterThree.notifyDataSetChanged();
                }
            }

            @Override
            public void textChange(int position, String title) {
                // addAllList is the adapter's own list, so this one write updates both the tree
                // and what level one shows.
                addAllList.get(position).setTitle(title);
            }


        });
        rvListOne.setAdapter(addAdapterOne);


        rvListTwo.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        addAdapterTwo = new CustomAddTwoAdapter(R.layout.item_custom_add_site_child, customTwoData, new CustomAddTwoAdapter.CheckCall() {
            @Override
            public void checkCall(int position) {
                // As on level one, tapping the current selection keeps its stored third-level
                // choice.
                if (customTwoData.get(position).isIsSelect()) {
                    return;
                }

                positionSelect[1] = position;
                positionSelect[2] = -1;


                // Clears the flags on the tree's children under the selected first-level node,
                // then rebuilds customTwoData from them.
                for (int i = 0; i < addAllList.get(positionSelect[0]).getChildren().size(); i++) {
                    addAllList.get(positionSelect[0]).getChildren().get(i).setIsSelect(false);
                }
                addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).setIsSelect(true);


                customTwoData.clear();
                customTwoData.addAll(addAllList.get(positionSelect[0]).getChildren());
                addAdapterTwo.notifyDataSetChanged();

                //第三层级
                if (addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren() != null && addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().size() > 0) {
                    for (int j = 0; j < addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().size(); j++) {
                        if (addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().get(j).isIsSelect()) {
                            positionSelect[2] = j;
                        }
                    }
                    if (positionSelect[2] < 0 && addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().size() >= 1) {
                        positionSelect[2] = 0;
                        addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().get(positionSelect[2]).setIsSelect(true);
                    }

                    customThreeData.clear();
                    customThreeData.addAll(addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren());
                    addAdapterThree.notifyDataSetChanged();
                } else {
                    customThreeData.clear();
                    addAdapterThree.notifyDataSetChanged();
                }
            }

            @Override
            public void textChange(int position, String title) {
                // Writes the title into the tree under the selected first-level node as well as
                // into the displayed list.
                addAllList.get(positionSelect[0]).getChildren().get(position).setTitle(title);
                customTwoData.get(position).setTitle(title);
            }
        });
        rvListTwo.setAdapter(addAdapterTwo);


        rvListThree.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        addAdapterThree = new CustomAddThreeAdapter(R.layout.item_custom_add_site_child, customThreeData, new CustomAddThreeAdapter.CheckCall() {
            @Override
            public void checkCall(int position) {
                if (customThreeData.get(position).isIsSelect()) {
                    return;
                }

                // positionSelect[0] and [1] are left as they are, because the tapped node sits
                // under the parents already selected.
                positionSelect[2] = position;


                // Clears the flags of every sibling under the selected second-level node so only
                // the tapped one stays marked.
                for (int i = 0; i < addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().size(); i++) {
                    addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().get(i).setIsSelect(false);
                }
                addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().get(positionSelect[2]).setIsSelect(true);


                customThreeData.clear();
                customThreeData.addAll(addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren());
                addAdapterThree.notifyDataSetChanged();
            }

            @Override
            public void textChange(int position, String title) {
                addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().get(position).setTitle(title);
                customThreeData.get(position).setTitle(title);
            }
        });
        rvListThree.setAdapter(addAdapterThree);
    }


    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                //第一层级创建
                CustomAddSiteBean customBean = new CustomAddSiteBean();

                String title = "";
                // The first node on an empty level is titled "1" plus the field text and becomes
                // the selection at once. Later nodes are titled from the last sibling's title and
                // start unselected. Example: a last title of "3Hall" and field text "Room" give
                // "4Room".
                if (addAllList.size() < 1) {
                    title = "1" + etOne.getText().toString();
                    positionSelect[0] = 0;
                    customBean.setIsSelect(true);
                } else {
                    title = autoIncrement(addAllList.get(addAllList.size() - 1).getTitle(), etOne.getText().toString());
                    customBean.setIsSelect(false);
                }

                customBean.setTitle(title);
                addAllList.add(customBean);

                addAdapterOne.notifyDataSetChanged();
                break;
            case R.id.ll_two:
                // A first-level node must be selected before a second-level one can be added.
                if (positionSelect[0] < 0 || addAllList.get(positionSelect[0]) == null) {
                    showShortToast("请先添加上级");
                    return;
                }

                CustomAddSiteBean.ChildrenBeanXX beanXX = new CustomAddSiteBean.ChildrenBeanXX();


                String twoTitle = "";
                // Same naming and selection rule as level one, applied to the children of the
                // selected first-level node.
                if (addAllList.get(positionSelect[0]).getChildren().size() < 1) {
                    twoTitle = "1" + etTwo.getText().toString();
                    positionSelect[1] = 0;
                    beanXX.setIsSelect(true);
                } else {
                    twoTitle = autoIncrement(addAllList.get(positionSelect[0]).getChildren().get(addAllList.get(positionSelect[0]).getChildren().size() - 1).getTitle(), etTwo.getText().toString());
                    beanXX.setIsSelect(false);

                }

                beanXX.setTitle(twoTitle);
                addAllList.get(positionSelect[0]).getChildren().add(beanXX);


                // Only level two is refreshed here; level three is left as it was.
                customTwoData.clear();
                customTwoData.addAll(addAllList.get(positionSelect[0]).getChildren());
                addAdapterTwo.notifyDataSetChanged();
                break;
            case R.id.ll_three:
                // Both parents must be selected before a third-level node can be added.
                if (positionSelect[0] < 0 || addAllList.get(positionSelect[0]) == null || addAllList.get(positionSelect[0]).getChildren() == null || positionSelect[1] < 0 || addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]) == null) {
                    showShortToast("请先添加上级");
                    return;
                }

                CustomAddSiteBean.ChildrenBeanXX.ChildrenBeanX beanXXX = new CustomAddSiteBean.ChildrenBeanXX.ChildrenBeanX();

                String threeTitle = "";
                // Same naming and selection rule, applied to the children of the selected
                // second-level node.
                if (addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().size() < 1) {
                    threeTitle = "1" + etThree.getText().toString();
                    beanXXX.setIsSelect(true);
                    positionSelect[2] = 0;
                } else {
                    threeTitle = autoIncrement(addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().get(addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().size() - 1).getTitle(), etThree.getText().toString());
                    beanXXX.setIsSelect(false);
                }

                beanXXX.setTitle(threeTitle);
                addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren().add(beanXXX);

                customThreeData.clear();
                customThreeData.addAll(addAllList.get(positionSelect[0]).getChildren().get(positionSelect[1]).getChildren());
                addAdapterThree.notifyDataSetChanged();
                break;
        }
    }


    /**
     * 根据上一个名称，递增下一个名称
     */
    private String autoIncrement(String lastTitle, String string) {
        // A leading number takes precedence over a leading letter. "12b" gives "13" plus the text,
        // "b12" gives "c" plus the text, and "#1" is returned unchanged with the text dropped.
        if (isNumeric(lastTitle) > 0) {
            return isNumeric(lastTitle) + string;
        } else if (!TextUtils.isEmpty(isWord(lastTitle))) {
            return isWord(lastTitle) + string;
        } else {
            return lastTitle;
        }
    }

    // 取字符串开头的数字并加一，开头不是数字时返回-1
    public int isNumeric(String str) {
        String number = "";
        char[] numArr = str.toCharArray();
        // Stops at the first non-digit, so "42ab" collects "42" and the method returns 43.
        for (int i = 0; i < str.length(); i++) {
            if (numArr[i] <= '9' && numArr[i] >= '0') {
                number = number + numArr[i];
            } else {
                break;
            }
        }
        if (!TextUtils.isEmpty(number)) {
            try {
                // Integer.valueOf throws for a digit run beyond the int range, and that case
                // returns -1, the same as a title with no leading digit.
                return Integer.valueOf(number) + 1;
            } catch (NumberFormatException e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    // 首字符是字母时返回其后一个字符，否则返回空串
    public String isWord(String str) {
        // 0 marks that the first character was not an ASCII letter.
        char result = 0;
        // An empty title has no first character, so it gives an empty result.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char cTemp = str.charAt(0);
        //是小写字母
        if (cTemp <= 'z' && cTemp >= 'a') {
            // Takes the next character code, so "a" gives "b" and "Y" gives "Z".
            result = (char) (cTemp + 1);
        } else if (cTemp <= 'Z' && cTemp >= 'A') {
            result = (char) (cTemp + 1);
        }
        // A non-letter first character gives an empty string, which autoIncrement reads as "no
        // letter to increment".
        if (result == 0) {
            return "";
        } else {
            return String.valueOf(result);
        }
    }

}
