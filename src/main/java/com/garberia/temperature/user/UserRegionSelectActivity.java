/*
 * Shows a pick list of regions parsed from the bundled regions.xml asset, grouped under a first
 * letter and sorted with PinyinComparator. A side bar is attached for moving between letters.
 * onCreate parses the asset, then initData copies each region's name into an array. initViews
 * turns each name into a RegionItem with a sort letter, sorts the list and hands it to the
 * adapter. Tapping a row goes to RegionItemClickListener, which returns the chosen name to the
 * caller.
 */
package com.garberia.temperature.user;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.user.myview.PinyinComparator;
import com.garberia.temperature.user.myview.PinyinHelper;
import com.garberia.temperature.user.myview.RegionAdapter;
import com.garberia.temperature.user.myview.RegionItem;
import com.garberia.temperature.user.myview.SideBar;
import com.garberia.util.ActivityViews;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.Region;
import com.garberia.util.regionxml.RegionXmlParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserRegionSelectActivity extends MyActivity {
	ListView regionListView;
	
	private PinyinHelper pinyinHelper;
    private SideBar sideBar;	
    private TextView letterOverlay;
    private PinyinComparator pinyinComparator;	
	
	/**
	 * 用于ListView的数据
	 */
	private List sortedItems;
	/**
	 * Package-private so RegionItemClickListener can fetch the tapped row; it is built over the
	 * sorted list, so a position refers to sorted order, not file order.
	 */
	RegionAdapter adapter;
	private Activity thisActivity = this;
	private String[] regionNames;
	private String[] regionSlugs;

	private List regions;
	private RegionXmlParser regionParser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.v("UserRegionSelectActivity::onCreate", "onCreate");
		this.setContentView(2130903065);
		initTitleBar();

		try {
			Log.v("UserRegionSelectActivity:: showRegion", "PullRegionParser is Started!");
			InputStream is = this.getAssets().open("regions.xml");
			regionParser = new RegionXmlParser();
			regions = regionParser.parseRegions(is);
		} catch (Exception e) {
			Log.e("UserRegionSelectActivity::showRegion()", e.getMessage());
		}
		// initData must run after parsing because it reads regions, and initViews must run after
		// initData because it builds its rows from regionNames.
		this.initData();
		this.initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected final void initData() {
		super.initData();
		
		
		// One name per parsed region, in file order; sorting happens later, in initViews.
		regionNames = new String[regions.size()];
		for (int i = 0; i < regions.size(); i++) {
			regionNames[i] = ((Region) regions.get(i)).getName();

		}
		regionSlugs = new String[] { "zhonguodalu", "xianggang", "aomen",
				"taiwan" };
	}

	@Override
	protected final void initViews() {
		super.initViews();
		regionListView = (ListView) this.findViewById(R.id.region_list);

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		letterOverlay = (TextView) findViewById(R.id.dialog);
		pinyinHelper = PinyinHelper.getInstance();
		pinyinComparator =  new PinyinComparator();
		
		
		sideBar.setLetterOverlay(letterOverlay);
		sideBar.setOnLetterChangedListener(new SideBarListener(this));
		
		regionListView.setOnItemClickListener(new RegionItemClickListener(this));
		
		String[] regionNames = this.regionNames;
		
		RegionItem item = null;	
    	List<RegionItem> items = new ArrayList<RegionItem>();		
		for (int i = 0; i < regionNames.length; i++)
		{
		            item = new RegionItem();
		            item.setName(regionNames[i]);
		            
		            // Only the first character of the pinyin picks the group. A pinyin starting
		            // with "x" gives "X", while a first character that is still not A to Z after
		            // upper-casing, such as a digit, puts the row under "#".
		            String pinyin = pinyinHelper.toPinyin(regionNames[i]);
		            String sortString = pinyin.substring(0, 1).toUpperCase();
		            if (sortString.matches("[A-Z]"))
		            {
		                item.setSortLetters(sortString.toUpperCase());
		            }
		            else
		            {
		                item.setSortLetters("#");
		            }
		            
		            items.add(item);
		}
		this.sortedItems = items;
	    // Sorted before the adapter is created, so adapter positions and RegionItemClickListener's
	    // lookups follow the sorted order.
	    Collections.sort(sortedItems, pinyinComparator);
	    adapter = new RegionAdapter(this, sortedItems);	    

		regionListView.setAdapter(adapter);


	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(thisActivity, 2131296719);
		ImageButton button = ActivityViews.showBackButton(thisActivity, 2130837702);
		button.setOnClickListener(new FinishActivityClickListener(this));
	}
}
