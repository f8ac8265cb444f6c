/*
 * Displays one card's holder details read from getCardInfo, inherited from OneCardInformationFun,
 * and offers a back button. onCreate finds every view first and then fills them, since showInfo
 * writes into those fields. Department and issue time are optional: when either is empty or null,
 * its label, value and icon are hidden.
 */
package com.belsario.onecard.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.onecard.R;
import com.belsario.onecard.controller.OneCardInformationFun;
import com.belsario.onecard.model.OneCardInfo;

public class OneCardInformationActivity extends OneCardInformationFun implements View.OnClickListener {
	private TextView nameView = null;
	private TextView numberView = null;
	private TextView deptView = null;

	private TextView cardNoView = null;
	private TextView balanceView = null;
	private TextView timeView = null;

	private Button backButton = null;

	private TextView deptLabelView = null;
	private ImageView deptIcon = null;
	private TextView timeLabelView = null;
	private ImageView timeIcon = null;

	private void showInfo(OneCardInfo info) {
		// A null record leaves every field as laid out in the page, with no message shown.
		if (info != null) {
			this.nameView.setText(info.getCardholder());
			this.numberView.setText(info.getPersonNumber());

			if ((("".equals(info.getDepartment())) || (info.getDepartment() == null) || 
					("".equals(info.getDepartment()))))
			{
				// 8 is View.GONE, so the whole row collapses instead of showing an empty value.
				this.deptLabelView.setVisibility(8);
				this.deptView.setVisibility(8);
				this.deptIcon.setVisibility(8);				
			}
			else{
				this.deptView.setText(info.getDepartment());
			}
			

			this.cardNoView.setText(info.getCardNumber());
			// The balance is set as the record's string, with no formatting here.
			this.balanceView.setText(info.getBalance());
			if (("".equals(info.getIssueTime())) || (info.getIssueTime() == null) || 
					("".equals(info.getIssueTime())))
			{
				this.timeLabelView.setVisibility(8);
				this.timeView.setVisibility(8);
				this.timeIcon.setVisibility(8);
			}
			else {
				this.timeView.setText(info.getIssueTime());
			}
			
		}
	}

	private void loadInfo() {
		showInfo(getCardInfo());
		this.backButton.setOnClickListener(this);
	}

	/**
	 * Must run before loadInfo, because showInfo and the back listener use these fields; all ids
	 * come from onecardinformation_page, set in onCreate.
	 */
	private void initViews() {
		this.nameView = ((TextView)findViewById(R.id.tv_val_str_tv_ckr));
		this.numberView = ((TextView)findViewById(R.id.tv_val_str_tv_rybh));
		this.deptView = ((TextView)findViewById(R.id.tv_val_str_tv_bm));
		this.cardNoView = ((TextView)findViewById(R.id.tv_val_str_tv_kh));
		this.balanceView = ((TextView)findViewById(R.id.tv_val_str_tv_ye));
		this.timeView = ((TextView)findViewById(R.id.tv_val_str_tv_fksj));

		this.backButton = ((Button)findViewById(R.id.onecardinformation_b_back));
		
		this.deptLabelView = ((TextView)findViewById(R.id.tv_lab_str_tv_bm));
		this.deptIcon = ((ImageView)findViewById(R.id.iv_str_tv_bm));
		this.timeLabelView = ((TextView)findViewById(R.id.tv_lab_str_tv_fksj));
		this.timeIcon = ((ImageView)findViewById(R.id.iv_str_tv_fksj));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.onecardinformation_b_back)
			backView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onecardinformation_page);

		initViews();
		loadInfo();
	}
}
