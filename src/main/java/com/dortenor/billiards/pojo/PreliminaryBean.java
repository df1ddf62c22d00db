/*
 * Models a list of preliminary-round pairings. Each DataList entry links a scene, a table, two
 * player ids, a score, status flags and a battle id, plus nested UserOne and UserTwo profile
 * objects for the two sides. All three nested types are non-static inner classes, so creating one
 * with new needs an enclosing PreliminaryBean. There is no logic beyond plain accessors, and ids,
 * status codes and scores are stored as given.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

/*
 * 初选对决
 * */
public class PreliminaryBean implements Serializable {

    /**
     * This field has no initializer, so it is null until setDataList runs. The setter keeps the
     * passed list reference, so later changes to that list show through getDataList.
     */
    private List<DataList> dataList;

    public List<DataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataList> dataList) {
        this.dataList = dataList;
    }

    /**
     * One pairing row. The id fields and the nested user objects are set separately, so nothing
     * guarantees that user1Id equals userOne's id or that user2Id equals userTwo's id.
     */
    public class DataList{
        private int id;
        private int sceneId;
        private int user1Id;
        private int user2Id;
        /**
         * status and isDirectWin are plain ints, and their values are neither defined nor checked
         * in this class.
         */
        private int status;
        /**
         * tableNum and tableName are independent fields, so a row can carry a number and a name
         * that disagree.
         */
        private int tableNum;
        /**
         * The score is kept as text, so a caller that wants each side's number has to parse it.
         */
        private String score;
        private String created;
        private int isDirectWin;
        private int battleId;
        private String tableName;
        /**
         * The two players use separate UserOne and UserTwo types rather than one shared type, so
         * code handling either player must deal with the two classes separately.
         */
        private UserOne userOne;
        private UserTwo userTwo;

        public String getTableName() {
            return tableName;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public void setId(int id){
            this.id=id;
        }
        public int getId(){
            return id;
        }
        public void setSceneId(int sceneId){
            this.sceneId=sceneId;
        }
        public int getSceneId(){
            return sceneId;
        }
        public void setUser1Id(int user1Id){
            this.user1Id=user1Id;
        }
        public int getUser1Id(){
            return user1Id;
        }
        public void setUser2Id(int user2Id){
            this.user2Id=user2Id;
        }
        public int getUser2Id(){
            return user2Id;
        }
        public void setStatus(int status){
            this.status=status;
        }
        public int getStatus(){
            return status;
        }
        public void setTableNum(int tableNum){
            this.tableNum=tableNum;
        }
        public int getTableNum(){
            return tableNum;
        }
        public void setScore(String score){
            this.score=score;
        }
        public String getScore(){
            return score;
        }
        public void setCreated(String created){
            this.created=created;
        }
        public String getCreated(){
            return created;
        }
        public void setIsDirectWin(int isDirectWin){
            this.isDirectWin=isDirectWin;
        }
        public int getIsDirectWin(){
            return isDirectWin;
        }
        public void setBattleId(int battleId){
            this.battleId=battleId;
        }
        public int getBattleId(){
            return battleId;
        }
        public void setUserOne(UserOne userOne){
            this.userOne=userOne;
        }
        public UserOne getUserOne(){
            return userOne;
        }
        public void setUserTwo(UserTwo userTwo){
            this.userTwo=userTwo;
        }
        public UserTwo getUserTwo(){
            return userTwo;
        }
    }
    /**
     * Profile of the first player. It differs from UserTwo only in carrying wxId where UserTwo
     * carries loginPass; the other eight fields match in name and type.
     */
    public class UserOne{
        private int id;
        private String userName;
        private String loginName;
        private String wxId;
        private String phoneNum;
        private String headImage;
        private String created;
        /**
         * currentDuan and hisDuan are both Strings, so comparing them is a text comparison unless
         * they are parsed first.
         */
        private String currentDuan;
        private String hisDuan;

        public void setId(int id){
            this.id=id;
        }
        public int getId(){
            return id;
        }
        public void setUserName(String userName){
            this.userName=userName;
        }
        public String getUserName(){
            return userName;
        }
        public void setLoginName(String loginName){
            this.loginName=loginName;
        }
        public String getLoginName(){
            return loginName;
        }
        public void setWxId(String wxId){
            this.wxId=wxId;
        }
        public String getWxId(){
            return wxId;
        }
        public void setPhoneNum(String phoneNum){
            this.phoneNum=phoneNum;
        }
        public String getPhoneNum(){
            return phoneNum;
        }
        public void setHeadImage(String headImage){
            this.headImage=headImage;
        }
        public String getHeadImage(){
            return headImage;
        }
        public void setCreated(String created){
            this.created=created;
        }
        public String getCreated(){
            return created;
        }
        public void setCurrentDuan(String currentDuan){
            this.currentDuan=currentDuan;
        }
        public String getCurrentDuan(){
            return currentDuan;
        }
        public void setHisDuan(String hisDuan){
            this.hisDuan=hisDuan;
        }
        public String getHisDuan(){
            return hisDuan;
        }
    }
    /**
     * Profile of the second player, with the same accessor style as UserOne. Because the two types
     * are distinct, an instance of one cannot be assigned to a field of the other.
     */
    public class UserTwo{
        private int id;
        private String userName;
        private String loginName;
        /**
         * This is the one field that UserOne lacks; UserOne holds wxId in this position instead.
         */
        private String loginPass;
        private String phoneNum;
        private String headImage;
        private String created;
        private String currentDuan;
        private String hisDuan;

        public void setId(int id){
            this.id=id;
        }
        public int getId(){
            return id;
        }
        public void setUserName(String userName){
            this.userName=userName;
        }
        public String getUserName(){
            return userName;
        }
        public void setLoginName(String loginName){
            this.loginName=loginName;
        }
        public String getLoginName(){
            return loginName;
        }
        public void setLoginPass(String loginPass){
            this.loginPass=loginPass;
        }
        public String getLoginPass(){
            return loginPass;
        }
        public void setPhoneNum(String phoneNum){
            this.phoneNum=phoneNum;
        }
        public String getPhoneNum(){
            return phoneNum;
        }
        public void setHeadImage(String headImage){
            this.headImage=headImage;
        }
        public String getHeadImage(){
            return headImage;
        }
        public void setCreated(String created){
            this.created=created;
        }
        public String getCreated(){
            return created;
        }
        public void setCurrentDuan(String currentDuan){
            this.currentDuan=currentDuan;
        }
        public String getCurrentDuan(){
            return currentDuan;
        }
        public void setHisDuan(String hisDuan){
            this.hisDuan=hisDuan;
        }
        public String getHisDuan(){
            return hisDuan;
        }
    }
}
