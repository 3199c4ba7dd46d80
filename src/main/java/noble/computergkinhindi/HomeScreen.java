/*
 * Home menu activity. Six icons each get a listener that either opens IndexScreen with a section
 * name stored in AppConfig.category, or opens a store page when online. onCreate also sets
 * TextDecoder.key from a string resource and copies remote config values into AdManager's static
 * fields, which IndexScreen reads later to pick its ad configuration. Both happen before any
 * section list can be opened, since IndexScreen is only reached from a click here.
 */
package noble.computergkinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import ads.AdManager;
import ads.RemoteConfigHelper;
import util.AppConfig;
import util.Messages;
import util.TextDecoder;

public class HomeScreen extends BaseActivity
{
	
	ImageView homeCompIcon;
	ImageView homeBankIcon;
	ImageView homeRateIcon;
	ImageView homeMoreAppIcon;
	ImageView homePracticeIcon;
	ImageView homeExamIcon;
	Animation clickAnimation;
	RemoteConfigHelper settingsLoader;
	private static String packageName;
	
	/**
	 * Runs once per onCreate after settingsLoader is built. IndexScreen.selectHelper later picks
	 * one of the *IndexConfig values set here according to the section.
	 */
	void copySettings(){
		
		AdManager.adsEnabled = settingsLoader.isInitAdsEnabled();
		
		AdManager.gkIndexConfig = settingsLoader.getGkIndexConfig();
		AdManager.gkDescConfig = settingsLoader.getGkDescConfig();
		AdManager.bankIndexConfig = settingsLoader.getBankIndexConfig();
		AdManager.bankDescConfig = settingsLoader.getBankDescConfig();
		AdManager.practiceIndexConfig = settingsLoader.getPracticeIndexConfig();
		AdManager.practiceDescConfig = settingsLoader.getPracticeDescConfig();
		AdManager.parixaIndexConfig = settingsLoader.getParixaIndexConfig();
		AdManager.parixaDescConfig = settingsLoader.getParixaDescConfig();
		
	}
	
	int[] drawableIds = {
		R.drawable.arrow,
		R.drawable.back_draw,
		R.drawable.book_flg,
		R.drawable.d_fav,
		R.drawable.d_next,
		R.drawable.d_share,
		R.drawable.d_prev,
		R.drawable.d_zoomin,
		R.drawable.d_zoomout,
		R.drawable.dialog_buttons,
		R.drawable.exam_smile,
		R.drawable.home_bank,
		R.drawable.home_comp,
		R.drawable.home_exam,
		R.drawable.home_moreapp,
		R.drawable.home_practice,
		R.drawable.home_rate,
		R.drawable.img_abhyas,
		R.drawable.img_ascii,
		R.drawable.img_benefits,
		R.drawable.img_binery,
		R.drawable.img_block,
		R.drawable.img_booting,
		R.drawable.img_browsers,
		R.drawable.img_cav,
		R.drawable.img_chm,
		R.drawable.img_ci,
		R.drawable.img_comp,
		R.drawable.img_datacomm,
		R.drawable.img_domain,
		R.drawable.img_dos,
		R.drawable.img_dps,
		R.drawable.img_ds,
		R.drawable.img_exam,
		R.drawable.img_extention,
		R.drawable.img_find,
		R.drawable.img_fullform,
		R.drawable.img_gov,
		R.drawable.img_gui,
		R.drawable.img_hard,
		R.drawable.img_ikaiya,
		R.drawable.img_india,
		R.drawable.img_internet,
		R.drawable.img_intro,
		R.drawable.img_it,
		R.drawable.img_lang,
		R.drawable.img_logic,
		R.drawable.img_md,
		R.drawable.img_ml,
		R.drawable.img_modem,
		R.drawable.img_modulation,
		R.drawable.img_msoffice,
		R.drawable.img_mtmp,
		R.drawable.img_net,
		R.drawable.img_neutrality,
		R.drawable.img_os,
		R.drawable.img_paper,
		R.drawable.img_pc,
		R.drawable.img_phishing,
		R.drawable.img_short,
		R.drawable.img_sn,
		R.drawable.img_soft,
		R.drawable.img_soft,
		R.drawable.img_sumu,
		R.drawable.img_topology,
		R.drawable.img_trans,
		R.drawable.img_virus,
		R.drawable.img_wifi,
		R.drawable.img_work,
		R.drawable.list_back,
		R.drawable.rect_border,
		R.drawable.rect_green,
		R.drawable.rect_red,
		R.drawable.rect_skip,
		R.drawable.share,
		R.drawable.share1,
		R.drawable.small_right,
		R.drawable.small_skip,
		R.drawable.small_wrong,
		R.drawable.sub_lv_back,
		R.drawable.v_fav,
		R.drawable.v_next,
		R.drawable.v_prev,
		R.drawable.v_share,
		R.drawable.v_zoomin,
		R.drawable.v_zoomout,
		R.drawable.fav,
		R.drawable.fav1,
		R.drawable.next,
		R.drawable.next1,
		R.drawable.prev,
		R.drawable.prev1,
		R.drawable.share,
		R.drawable.share1,
		R.drawable.zoomin,
		R.drawable.zoomin1,
		R.drawable.zoomout,
		R.drawable.zoomout1
	};
	
	/**
	 * Returns the package name stored by the most recent onCreate; it is null until a HomeScreen
	 * has been created.
	 */
	public static String getAppPackage() {
		return HomeScreen.packageName;
	}
	
	/**
	 * Each call returns a new listener, so every icon has its own; the switch on the clicked
	 * view's id decides the action.
	 */
	public View.OnClickListener createClickListener ()
	{
		return new View.OnClickListener() {

			@Override
			public void onClick (View v)
			{
				final Intent i = new Intent (HomeScreen.this, IndexScreen.class);
				// The fade starts on every click, including the rate and more-apps clicks that
				// return early.
				v.startAnimation (clickAnimation);
				
				String categoryTitle = "";
				
				// For the four section icons, categoryTitle names the list IndexScreen will load;
				// for example, home_bank sets "bank", which IndexScreen.onCreate maps to
				// loadBankList.
				switch (v.getId()) {
				case R.id.home_comp:
					categoryTitle = "gyan";
					break;
					
				case R.id.home_bank:
					categoryTitle = "bank";
					break;
					
				case R.id.home_practice:
					categoryTitle = "abhyas";
					break;
					
				case R.id.home_exam:
					categoryTitle = "exam";
					break;
					
				// Rate and more-apps open a market link only when Messages.isOnline is true and
				// otherwise show the no-internet message. Both return, so AppConfig.category is
				// untouched and this screen stays open.
				case R.id.home_rate:
					if (Messages.isOnline (getActivity ()) == true) {
						Messages.openLink (getActivity (), "market://details?id=noble.computergkinhindi");
					}
					else {
						Messages.show (getActivity (), getResources ().getString (R.string.no_intentnet));
					}
					return;
					
				case R.id.home_moreapp:
					if (Messages.isOnline (getActivity ()) == true) {
						Messages.openLink (getActivity (), "market://search?q=pub:Sample+Studio");
					}
					else {
						Messages.show (getActivity (), getResources ().getString (R.string.no_intentnet));
					}
					return;
					
				default:
					return;
				}
				
				// The category must be set before startActivity because IndexScreen reads it in
				// onCreate. finish removes this screen, which is why IndexScreen's back button
				// starts a new HomeScreen.
				AppConfig.category = categoryTitle;
				startActivity (i);
				finish ();
			}
		};
	}
	
	@Override
	public void onBackPressed ()
	{
		finish ();
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.home_screen);
		
		packageName = getPackageName();
		
		// Fades from opaque to transparent over 300 ms; with no fill-after set, the icon returns
		// to full opacity when the fade ends.
		clickAnimation = new AlphaAnimation (1F, 0.0f);
		clickAnimation.setDuration (300);
		
		homeCompIcon = findViewById (R.id.home_comp);
		homeBankIcon = findViewById (R.id.home_bank);
		homeExamIcon = findViewById (R.id.home_exam);
		homeRateIcon = findViewById (R.id.home_rate);
		homePracticeIcon = findViewById (R.id.home_practice);
		homeMoreAppIcon = findViewById (R.id.home_moreapp);
		
		homeCompIcon.setOnClickListener (createClickListener ());
		homeBankIcon.setOnClickListener (createClickListener ());
		homePracticeIcon.setOnClickListener (createClickListener ());
		homeExamIcon.setOnClickListener (createClickListener ());
		homeRateIcon.setOnClickListener (createClickListener ());
		homeMoreAppIcon.setOnClickListener (createClickListener ());
		
		// key used to decrypt the database texts
		TextDecoder.key = DatabaseHelper.decodeText (getResources ().getString (R.string.data));
		
		// Created after the key is set; copySettings then moves its values into AdManager.
		settingsLoader = new RemoteConfigHelper();
		copySettings();
	}
}
