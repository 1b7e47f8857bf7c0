/*
 * One row of a buy or sell quote ladder: a price, a volume, a tyle label made of a side tag plus a
 * level number, and a selection flag. Static helpers build row lists, either from a
 * comma-separated string or as five zeroed rows, and sort them through compareTo. The sort
 * direction comes from the shared static ORDER flag that arrowDown and arrowUp set just before
 * sorting.
 */
package com.zenvono.cailaia.ui.model;

import com.zenvono.cailaia.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 实时下单-五档行情
 */
public class GrpModel implements Comparable<GrpModel> {
    /**
     * Static and shared by every instance; compareTo reads it on each comparison, so each sort
     * follows whichever of arrowDown or arrowUp set it last.
     */
    public static boolean ORDER = true;
    private String lasePx;
    private boolean isSelected = false;
    private String tyle;
    private String vol;

    /**
     * 按 升序 降序
     *
     * @param grpModels 集合
     */
    public static void arrowDown(List<GrpModel> grpModels) {
        ORDER = true;
        Collections.sort(grpModels);

    }

    public static void arrowUp(List<GrpModel> grpModels) {
        ORDER = false;
        Collections.sort(grpModels);
    }

    /**
     * 五档空数据
     *
     * @param mTyle 买卖标识
     * @return 空数据集合
     */
    public static List<GrpModel> getNullData(String mTyle) {
        List<GrpModel> list = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            GrpModel grpModel = new GrpModel();
            grpModel.setTyle(mTyle + i);
            grpModel.setVol("0");
            grpModel.setLasePx("0.00");
            list.add(grpModel);
        }
        // Only the exact tag "买" takes arrowDown; any other tag, including null, takes arrowUp.
        if ("买".equals(mTyle)) {
            arrowDown(list);
        } else {
            arrowUp(list);
        }
        return list;
    }

    /**
     * 设置选中状态
     *
     * @param isselect true 选中
     * @param list     集合
     */
    public static void setSelected(boolean isselect, List<GrpModel> list) {
        if (list != null) {
            for (GrpModel model : list) {
                model.setIsSelected(isselect);
            }
        }

    }

    /**
     * Reads the string as consecutive triples: the first part is the price, the second the volume,
     * and the third is not read. A blank string yields the five zeroed rows from getNullData.
     */
    public static List<GrpModel> toGrpModelList(String mTyle, String jsonObjects) {
        List<GrpModel> list = new ArrayList<>();
        if (StringUtils.isBlank(jsonObjects)) {
            list = getNullData(mTyle);
        } else {
            StringBuffer stringBuffer = new StringBuffer(jsonObjects);
            int index = stringBuffer.length() - 1;
            if (",".equals(stringBuffer.charAt(index))) {
                stringBuffer.deleteCharAt(index);
            }
            jsonObjects = stringBuffer.toString();
            String[] dates = jsonObjects.split(",");
            for (int i = 0; i < dates.length; i++) {
                // Example: "10.5,300,x,10.4,1200,y" splits into six parts; i = 2 builds row mTyle1
                // with price 10.5 and volume 3, and i = 5 builds mTyle2 with 10.4 and 12. One or
                // two leftover parts form no row.
                if ((i + 1) % 3 == 0) {
                    GrpModel grpModel = new GrpModel();
                    grpModel.setTyle(mTyle + (i / 3 + 1));
                    grpModel.setLasePx(dates[i - 2]);

                    String vol = dates[i - 1];
                    if (StringUtils.isBlank(vol)) {
                        vol = "0";
                    }
                    // Integer division drops the remainder, so 250 becomes 2; a non-integer volume
                    // such as "1.5" throws NumberFormatException.
                    grpModel.setVol(Integer.parseInt(vol) / 100 + "");
                    list.add(grpModel);
                }
            }
            if ("买".equals(mTyle)) {
                arrowDown(list);
            } else {
                arrowUp(list);
            }
        }
        return list;
    }

    @Override
    public int compareTo(GrpModel o) {
        // Returns -1 unless the tyle hash codes compare the chosen way: with ORDER true, a hash
        // not below the other's gives 1, or 0 when both tyle references are the same String
        // object. With ORDER false the test becomes not above. A null tyle throws
        // NullPointerException.
        int tag3 = -1;
        if (ORDER) {
            if (this.getTyle().hashCode() >= o.getTyle().hashCode()) {
                tag3 = this.getTyle() == o.getTyle() ? 0 : 1;
            }
        } else {
            if (this.getTyle().hashCode() <= o.getTyle().hashCode()) {
                tag3 = this.getTyle() == o.getTyle() ? 0 : 1;
            }
        }
        return tag3;
    }

    public String getLasePx() {
        return this.lasePx;
    }


    public String getTyle() {
        return this.tyle;
    }

    public String getVol() {
        return this.vol;
    }

    public boolean isSelected() {
        return this.isSelected;
    }


    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setLasePx(String str) {
        this.lasePx = str;
    }


    public void setTyle(String str) {
        this.tyle = str;
    }

    public void setVol(String str) {
        this.vol = str;
    }

}
