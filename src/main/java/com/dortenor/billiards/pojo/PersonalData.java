/*
 * Groups two CustomNoticePojo.User references with one inner Data record of numeric results; the
 * outer object only stores references and the inner one only stores fields, with no calculation
 * anywhere. Unlike MyCardHolder or MergeApp, neither PersonalData nor Data implements
 * Serializable, so instances cannot be written with Java object serialization as they stand.
 */
package com.dortenor.billiards.pojo;

public class PersonalData {
    /**
     * userInfo and opponentInfo share a type but are separate references, both null until their
     * setters run.
     */
    private CustomNoticePojo.User userInfo;
    private CustomNoticePojo.User opponentInfo;
    private Data data;


    public CustomNoticePojo.User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CustomNoticePojo.User userInfo) {
        this.userInfo = userInfo;
    }

    public CustomNoticePojo.User getOpponentInfo() {
        return opponentInfo;
    }

    public void setOpponentInfo(CustomNoticePojo.User opponentInfo) {
        this.opponentInfo = opponentInfo;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Data is a non-static inner class, so each instance needs an enclosing PersonalData and is
     * created as personalData.new Data().
     */
    public class Data {
        private int allPoint;
        private int sceneTime;
        private int battleType;
        /**
         * isWin is an int rather than a boolean, so setIsWin accepts any int; nothing limits it to
         * 0 or 1.
         */
        private int isWin;
        /**
         * The field is spelled defent, but its accessors are setDefend and getDefend, so JavaBeans
         * introspection sees a property named defend, while anything reading fields directly sees
         * defent.
         */
        private int defent;
        private String created;
        private double vrt;
        private double gradeRate;
        private int aggre;

        public int getAllPoint() {
            return allPoint;
        }

        public void setAllPoint(int allPoint) {
            this.allPoint = allPoint;
        }

        public int getSceneTime() {
            return sceneTime;
        }

        public void setSceneTime(int sceneTime) {
            this.sceneTime = sceneTime;
        }

        public int getBattleType() {
            return battleType;
        }

        public void setBattleType(int battleType) {
            this.battleType = battleType;
        }

        public int getIsWin() {
            return isWin;
        }

        public void setIsWin(int isWin) {
            this.isWin = isWin;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setVrt(double vrt) {
            this.vrt = vrt;
        }

        public double getVrt() {
            return vrt;
        }

        public void setGradeRate(double gradeRate) {
            this.gradeRate = gradeRate;
        }

        public double getGradeRate() {
            return gradeRate;
        }

        public void setAggre(int aggre) {
            this.aggre = aggre;
        }

        public int getAggre() {
            return aggre;
        }


        public void setDefend(int defent) {
            this.defent = defent;
        }

        public int getDefend() {
            return defent;
        }

        // Alias accessors for sceneTime
        public void setSingleTime(int sceneTime) {
            // Writes the same field as setSceneTime, so the last call of either wins:
            // setSceneTime(30) followed by setSingleTime(45) leaves both getSceneTime and
            // getSingleTime returning 45.
            this.sceneTime = sceneTime;
        }

        public int getSingleTime() {
            return sceneTime;
        }
    }
}
