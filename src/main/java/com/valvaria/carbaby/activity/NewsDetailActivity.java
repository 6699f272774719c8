/*
 * Shows one news article in a WebView, titled by its tab category. After the views are bound,
 * initData reads newsId and tab from the starting intent, sets the title and loads the page for
 * that ID.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvaria.carbaby.R;

public class NewsDetailActivity extends BaseActivity {
    @InjectView(R.id.webView) WebView webView;
    @InjectView(R.id.tv_title) TextView titleName;

    @OnClick(R.id.ib_title_back)
    public void back(){
        finish();
    }

    private String getCategoryName(String tabNumber){
        String categoryName;
        // A switch on a null string throws, so the starting intent must carry a tab extra. "1" and
        // "2" give the two category names, and any other value gives an empty title.
        switch (tabNumber){
            case "1":
                categoryName = "车";
                break;
            case "2":
                categoryName = "综合";
                break;
            default:
                categoryName = "";
        }
        return categoryName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.inject(this);
        initData();
    }

    private void initData(){
        // Without a newsId extra the ID defaults to 0, and the page for ID 0 is requested.
        int newsId = getIntent().getIntExtra("newsId",0);
        String tabNumber = getIntent().getStringExtra("tab");
        titleName.setText(getCategoryName(tabNumber));
        loadNewsDetail(newsId);
    }

    private void loadNewsDetail(int id){
        String url = "http://203.0.113.10/cbbpro/newsAction?type=getNewsById&id=" + id;
        webView.loadUrl(url);
    }
}
