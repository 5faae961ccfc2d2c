/*
 * Shows online wallpapers in a grid inside a tab. The list comes from WallpaperDataStore on the
 * first onStart and is reloaded by update(). A single ArrayList is filled in place, so the adapter
 * built over it picks up reloads after notifyDataSetChanged. Tapping a cell opens
 * WallpaperSetActivity with that cell view's tag as an extra. onCreate must run before onStart,
 * which attaches the adapter to the grid found there.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.io.Serializable;
import java.util.ArrayList;

import adapter.WallpaperGridAdapter;
import data.WallpaperDataStore;
import newer.galaxy.note.launcher.R;

public class WallpaperOnLineView
  extends TabView
  implements AdapterView.OnItemClickListener
{
  // Set until the first onStart() has loaded the list and attached the adapter
  private boolean needsLoad = true;
  
  private WallpaperGridAdapter adapter;
  
  private Context context;
  
  private GridView gridView;
  /**
   * Created once and then reused by each reload, so the adapter keeps pointing at the current
   * entries.
   */
  private ArrayList wallpapers;
  
  public WallpaperOnLineView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    context = paramContext;
    LayoutInflater.from(paramContext).inflate(R.layout.play_wallpaper_online_view, this, true);
  }
  
  public WallpaperOnLineView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    context = paramContext;
    LayoutInflater.from(paramContext).inflate(R.layout.play_wallpaper_online_view, this, true);
  }
  
  private void loadWallpapers()
  {
    if (wallpapers != null)
    {
      wallpapers.clear();
    } else {
    	wallpapers = new ArrayList();
    }
    String data = WallpaperDataStore.getWallpaperData();
    // A null or empty payload leaves the list empty rather than failing.
    if (data != null && data.length() != 0)
    {
    	// Fills the cleared list in place, so an attached adapter sees the parsed entries.
    	wallpapers.addAll(WallpaperDataStore.parseWallpapers(data));
    }
  }

  @Override
  public final void onCreate()
  {
    gridView = ((GridView)findViewById(R.id.photo_grid));
    gridView.setOnItemClickListener(this);
  }
  
  @Override
  public final void onDestroy()
  {
    // Keeps a later onStart from rebuilding the adapter after teardown.
    needsLoad = false;
    wallpapers.clear();
    adapter.recycle();
  }
  
  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(getContext(), WallpaperSetActivity.class);
    // The tag is cast to Serializable, so it must be Serializable or null, or the cast throws a
    // ClassCastException.
    localIntent.putExtra("wallpaper_data", (Serializable)paramView.getTag());
    ((Activity)getContext()).startActivityForResult(localIntent, 1);
  }
  
  @Override
  public final void onStart()
  {
    if (!needsLoad) {
      return;
    }
    loadWallpapers();
    if (adapter != null) {
    	adapter.recycle();
    }
    adapter = new WallpaperGridAdapter(context, wallpapers);
    gridView.setAdapter(adapter);
    needsLoad = false;
  }
  
  @Override
  public final void onStop() {}
  
  @Override
  public final void update()
  {
    loadWallpapers();
    // If this runs before onStart, the list is filled but nothing is notified, and onStart loads
    // it again anyway.
    BaseAdapter currentAdapter = adapter;
    if (currentAdapter != null) {
    	currentAdapter.notifyDataSetChanged();
    }
  }
}
