/*
 * Parses an address typed into the EditText into province, city, district, phone, name and detail,
 * and shows the result in the TextView. initData joins every cached province name into pro and
 * every city name into city. A button click then takes out the phone number with getTelnum and
 * removes it from the text. It next runs hasSameSubStr against pro, then city, then country, each
 * time on text with the earlier matches removed. Both helpers write their result to the shared
 * field string, which the click handler reads right after each call.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.ui.BaseActivity;

public class TestActivity extends BaseActivity {
    @BindView(R.id.text)
    EditText text;
    @BindView(R.id.text1)
    TextView text1;
    AreaModel model;
    /**
     * string is the shared output slot of getTelnum and hasSameSubStr, so each call overwrites the
     * value the previous one left.
     */
    String pro; String city; String string;
    /**
     * This field is only read, so the district search compares against an empty string.
     * hasSameSubStr then has zero lengths to try and leaves string as the empty value set just
     * before the search.
     */
    String country = "";
    @BindView(R.id.btn)
    Button btn;

    @Override
    public void initTop() {
        enableRightNav(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_test);
    }

    @Override
    public void initData() {
        showLoading();
        model = CacheManager.newInstance(mContext).getAreas();
        text.getText().toString();
        for (int i = 0; i < model.getProvinceList().size(); i++) {
            // Each province name is put in front of the string built so far, so pro lists the
            // provinces in reverse cache order.
            pro = model.getProvinceList().get(i).getAREANAME() + pro;
            // The city list is looked up by the province's AREAID, and its names are appended in
            // order, giving one string of every city under every province.
            for (int j = 0; j < model.getCityList(model.getProvinceList().get(i).getAREAID()).size(); j++) {
                city = city + model.getCityList(model.getProvinceList().get(i).getAREAID()).get(j).getAREANAME();
                hideLoading();
            }
        }
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }



    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Every matched number is joined with commas and then removed from the text before the
        // place-name searches.
        String telephone = getTelnum(text.getText().toString());
        String text_pro;
        // Only the first 10 characters are searched, since the province is expected at the front.
        // For example, "广东省深圳市南山区" leaves "广东省深圳市南山区" (9 characters) untouched, and the longest
        // run it shares with pro is chosen.
        if (text.getText().toString().replace(telephone, "").length() > 10) {
            hasSameSubStr(text.getText().toString().replace(telephone, "").substring(0, 10), pro);
            text_pro = string;
        } else {
            hasSameSubStr(text.getText().toString().replace(telephone, ""), pro);
            text_pro = string;
        }
        String text_city;
        // The province match is removed first, so the city search cannot pick up the same
        // characters again.
        if (text.getText().toString().replace(text_pro, "").replace(telephone, "").length() > 10) {
            hasSameSubStr(text.getText().toString().replace(text_pro, "").replace(telephone, "").substring(0, 10), city);
            text_city = string;
        } else {
            hasSameSubStr(text.getText().toString().replace(text_pro, "").replace(telephone, ""), city);
            text_city = string;
        }
        String country;
        string = "";
        if (text.getText().toString().replace(telephone, "").replace(text_pro, "").replace(text_city, "").length() > 10) {
            hasSameSubStr(text.getText().toString().replace(text_pro, "").replace(text_city, "").replace(telephone, "").substring(0, 10), this.country);
            country = string;
        } else {
            hasSameSubStr(text.getText().toString().replace(text_pro, "").replace(text_city, "").replace(telephone, ""), this.country);
            country = string;
        }
        String name="";String detail="";
        String name_address[]={"",""};
        // Splits the rest of the text at the first ASCII comma. Of the two non-empty parts, the
        // shorter becomes the name and the longer becomes the detail address.
        if (text.getText().toString().contains(",")) {
            String na_ad[]={"",""}; int i=1;
            String Dong=text.getText().toString().replace(text_pro,"").replace(text_city, "").replace(telephone, "").replace(country,"");
            na_ad[0] = Dong.substring(0,Dong.indexOf(",")); na_ad[1] = Dong.replace(",", " ").replace(na_ad[0], " ").trim();
            for (int j = 0; j < na_ad.length; j++) {
                if(na_ad[j].length()!=0){
                    // The first non-empty part goes to slot 0, and a later non-empty part goes to
                    // slot 1.
                    if(i==1){ name_address[0]=na_ad[j];i++;}else{ name_address[1]=na_ad[j];}
                }
            } name = name_address[0].length() < name_address[1].length() ? name_address[0] : name_address[1];
            detail = name_address[0].length() < name_address[1].length() ? name_address[1] : name_address[0];
        }
        // This repeats the split for the full-width comma. If the text holds both commas, this
        // block runs second and its name and detail win.
        if (text.getText().toString().contains("，")) {
            String na_ad[]={"",""}; int i=1;
            String Dong=text.getText().toString().replace(text_pro,"").replace(text_city, "").replace(telephone, "").replace(country,"");
            na_ad[0] = Dong.substring(0,Dong.indexOf("，")); na_ad[1] = Dong.replace("，", " ").replace(na_ad[0], " ").trim();
            for (int j = 0; j < na_ad.length; j++) {
                if(na_ad[j].length()!=0){
                    if(i==1){ name_address[0]=na_ad[j];i++;}else{ name_address[1]=na_ad[j];}
                }
            }
            name = name_address[0].length() < name_address[1].length() ? name_address[0] : name_address[1];
            detail = name_address[0].length() < name_address[1].length() ? name_address[1] : name_address[0];
        }
        if (!text.getText().toString().contains("，") && !text.getText().toString().contains(",")) {
            String na_ad[]={"",""}; int i=1;
            // With no comma in the text, the phone number is replaced by a full-width comma, so
            // its position splits the name from the address.
            String Dong=text.getText().toString().replace(text_pro,"").replace(text_city, "").replace(telephone, "，").replace(country,"");
            na_ad[0] = Dong.substring(0,Dong.indexOf("，")); na_ad[1] = Dong.replace("，", " ").replace(na_ad[0], " ").trim();
            for (int j = 0; j < na_ad.length; j++) {
                if(na_ad[j].length()!=0){
                    if(i==1){ name_address[0]=na_ad[j];i++;}else{ name_address[1]=na_ad[j];}
                }
            }
            name = name_address[0].length() < name_address[1].length() ? name_address[0] : name_address[1];
            detail = name_address[0].length() < name_address[1].length() ? name_address[1] : name_address[0];
        }
        text1.setText("省：" + text_pro + "  市:" + text_city + "  区:" + country + "  电话:" + telephone +
                        "  姓名:" + name + "  详细地址:" + detail);
    }

    public String getTelnum(String str)
    {
        if(str.length()<=0)
        {
            return "";
        }
        // Matches a 1 or 861 prefix, then 3, 5 or 8, then nine digits, for example 13812345678.
        Pattern p = Pattern.compile("(1|861)(3|5|8)\\d{9}$*");
        Matcher m = p.matcher(str);
        StringBuffer b = new StringBuffer();
        while(m.find())
        {
            // Matches are joined with commas, and the trailing comma is deleted below, so two
            // numbers give "a,b".
            b.append(m.group()).append(",");
        }
        int len = b.length();
        if(len>0)
        {
            b.deleteCharAt(len-1);
        }
        string=b.toString();
        return b.toString();
    }

    // Searches for the longest common substring; the last candidate checked is left in string.
    public void hasSameSubStr(String s1, String s2) {
        String t1 = "";
        String t2 = "";
        if (s1.length() <= s2.length()) {
            t1 = s1;
        } else {
            t1 = s2;
        }
        if (s1.length() <= s2.length()) {
            t2 = s2;
        } else {
            t2 = s1;
        }
        // Lengths are tried from the shorter string's full length down to 1, at every start. The
        // first hit is therefore the longest common substring, with the earliest start winning
        // ties. For example, s1 "abc" and s2 "xbcy" fail at length 3 and at "ab", then find "bc".
        int maxLen = t1.length();
        for (int len = maxLen; len >= 1; len--) {
            for (int start = 0; start <= maxLen - len; start++) {
                String tempSub = t1.substring(start, start + len);
                string = tempSub;
                for (int j = 0; j <= t2.length() - len; j++) {
                    if ((t2.substring(j, j + len)).equals(tempSub)) {
                        tempSub = t2.substring(j, j + len);
                        string = tempSub;
                        return;
                    }
                }
            }

        }

    }
}
