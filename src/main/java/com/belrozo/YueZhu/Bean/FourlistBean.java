/*
 * Holds the wallet reply: result and message wrap an object with the balance and a list of
 * MedCountBean rows, the row type that AllOrderBean also uses.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Wallet: the balance and the recent orders.
 */
public class FourlistBean {

    private int result;
    private String message;
    private ObjectBean object;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * money is the balance.
     */
    public static class ObjectBean {

        /**
         * A double, so it reads 0.0 when the reply omits it, the same as an empty balance.
         */
        private double money;
        /**
         * Null when the reply has no orders; check it before iterating.
         */
        private List<MedCountBean> list;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public List<MedCountBean> getList() {
            return list;
        }

        public void setList(List<MedCountBean> list) {
            this.list = list;
        }
    }
}
