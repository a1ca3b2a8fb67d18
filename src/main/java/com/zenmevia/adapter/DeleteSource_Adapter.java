/*
 * Shows data sources by name, each row with an edit icon and a delete icon, and passes clicks on
 * to ULBFragment2 instead of changing any data itself. The delete icon appears only for a source
 * whose IsUploaded is 0 and whose GUID, by the count that getMaxRecord returns, is not used in any
 * of the columns I101_S to I104_S of tblULBDataCollection. Both listeners capture the row position
 * and read the GUID from the list only when clicked.
 */
package com.zenmevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.fragments.ULBFragment2;
import com.zenmevia.iihs.Global;
import com.zenmevia.iihs.R;
import com.zenmevia.objects.tblULBDataSource;

import java.util.ArrayList;

public class DeleteSource_Adapter extends BaseAdapter {
	Context context;
	ULBFragment2 ulb2;
	/**
	 * The constructor replaces this with the caller's list, so the adapter reads that same list
	 * object and its size sets the row count.
	 */
	ArrayList<tblULBDataSource> source = new ArrayList<>();
	DataProvider dataProvider;
	Global global;

	public DeleteSource_Adapter(Context context, ULBFragment2 ulb2,ArrayList<tblULBDataSource> source) {
		this.context = context;
		this.ulb2 = ulb2;
		this.source = source;
		dataProvider=new DataProvider(context);
		global=(Global)context.getApplicationContext();
	}

	@Override
	public int getCount() {
		return source.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View gridview = convertView;
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			gridview = new View(context);
			gridview = layoutInflater.inflate(R.layout.deletesource_adapter,
					null);
		}
		dataProvider=new DataProvider(context);
		global=(Global)context.getApplicationContext();

		TextView tvsource = (TextView) gridview.findViewById(R.id.tvsource);
		ImageView btnedit = (ImageView) gridview.findViewById(R.id.btnedit);
		ImageView btndelete = (ImageView) gridview.findViewById(R.id.btndelete);

		// Reset to hidden on every call, so a recycled row that showed delete for an earlier
		// source loses it unless this source passes both checks.
		btndelete.setVisibility(View.INVISIBLE);
		if(source.get(position).getIsUploaded()==0)
		{
			String SOURCE=source.get(position).getGUID();
			String sql="Select Count(*) from tblULBDataCollection where "
					+ "I101_S='"+SOURCE+"' or I102_S='"+SOURCE+"' or I103_S='"+SOURCE+"' "
					+ "or I104_S='"+SOURCE+"'";
			int iCount=dataProvider.getMaxRecord(sql);
			// Example: a GUID found in I103_S of one row gives a count of 1, so delete stays
			// hidden.
			if(iCount==0)
			{
				btndelete.setVisibility(View.VISIBLE);
			}
		}
		btnedit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ulb2.CustomEdit( source.get(position).getGUID(),source.get(position).getSourceName());
			}
		});
		btndelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				ulb2.CustomAlertDelete(context.getResources().getString(R.string.deletethissource),source.get(position).getGUID());
			}
		});
		tvsource.setText(source.get(position).getSourceName());

		return gridview;
	}

}
