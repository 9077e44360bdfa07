/*
 * Recommendation-code response: youhuima plus the status inherited from BaseBean.
 */
package com.melroza.now.bussiness.other;

import com.melroza.now.base.BaseBean;

public class PromotionCode extends BaseBean {
    public String youhuima;
}
