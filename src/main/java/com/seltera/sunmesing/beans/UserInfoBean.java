/*
 * Holds one user's profile record as a plain mutable data holder: each private field is read and
 * written only through its own getter and setter, with no validation, conversion or derived
 * values. Unset fields keep Java defaults, so String and Object fields read as null, int fields as
 * 0 and the boolean as false until a setter runs. Several fields are typed Object, so callers must
 * check and cast whatever value was stored there before using it as a specific type.
 */
package com.seltera.sunmesing.beans;

public class UserInfoBean {

    /**
     * Field names begin with an uppercase letter while the accessors use the usual get or set
     * prefix, so renaming a field means updating both of its accessors by hand; nothing ties them
     * together automatically.
     */
    private String Code;
    private String UserName;
    private String Realname;
    private String HospitalCode;
    private String BranchCode;
    /**
     * SerTypeCode is typed Object rather than String, so it can hold any value; readers of
     * getSerTypeCode must test its runtime type before casting.
     */
    private Object SerTypeCode;
    private String TypeCode;
    private String UserPassword;
    private String UserOnlyCode;
    private String PublicKey;
    private String Duty;
    private String Title;
    private String Email;
    private String Lang;
    private String Gender;
    private String Birthday;
    private String Mobile;
    private String Telephone;
    private String Terminal;
    private String HomeAddress;
    private String Signature;
    private String Theme;
    /**
     * The three visit fields are typed Object, not a date type, so the stored form of each time is
     * whatever the caller passed to the setter, and no parsing or ordering is applied.
     */
    private Object FirstVisit;
    private Object PreviousVisit;
    private Object LastVisit;
    /**
     * LogOnCount is a primitive int: it starts at 0 and cannot represent an absent value, unlike
     * the String fields, which start as null.
     */
    private int LogOnCount;
    /**
     * IsStaff, UserOnLine, IsVisible and Enabled are int flags while IsAdministrator is a boolean;
     * the class places no limit on which int values the flags hold.
     */
    private int IsStaff;
    private int UserOnLine;
    private boolean IsAdministrator;
    private int IsVisible;
    private String OpenId;
    private String IPAddress;
    private String MACAddress;
    private String Question;
    private String AnswerQuestion;
    private Object UserAddressId;
    private int Enabled;
    private String AuditStatus;
    /**
     * DeletionStateCode is an int and reads 0 when never set.
     */
    private int DeletionStateCode;
    private Object SortCode;
    private String Description;
    private String CreateOn;
    private String CreateUserId;
    private String CreateBy;
    private String ModifiedOn;
    private String ModifiedUserId;
    private String ModifiedBy;
    private String ImgUrl;
    /**
     * The allow and lock windows are Object fields with no cross-check; nothing here ensures that
     * a start value comes before its end value.
     */
    private Object AllowStartTime;
    private Object AllowEndTime;
    private Object LockStartDate;
    private Object LockEndDate;
    private Object RecordCount;
    private String QuickQuery;
    private String UserFrom;
    private String LevelCode; //会员等级
    private String LevelName;
    private String RefRealName;//推荐人姓名
    private String RefMobile;//推荐人电话
    private String RefImgUrl;//推荐人头像
    private String RefUserId;//推荐人id
    private String RefBranchName;//推荐人部门名称
    private String ShareCode;//这个是自己的邀请码 别人注册时应该输入的
    private String RefShareCode; //推荐人的邀请码
    /**
     * Id is an int, so an instance whose setId was never called reports 0; code checking for a
     * missing id cannot tell that apart from a real id of 0.
     */
    private int Id;
    private String IMToken;

    public String getIMToken() {
        return IMToken;
    }

    public void setIMToken(String IMToken) {
        this.IMToken = IMToken;
    }

    public String getLevelCode() {
        return LevelCode;
    }

    /**
     * When the parameter name differs in case from the field, the setter assigns directly; Java
     * names are case-sensitive, so levelCode and LevelCode are distinct and no this prefix is
     * needed.
     */
    public void setLevelCode(String levelCode) {
        LevelCode = levelCode;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getRefRealName() {
        return RefRealName;
    }

    public void setRefRealName(String refRealName) {
        RefRealName = refRealName;
    }

    public String getRefMobile() {
        return RefMobile;
    }

    public void setRefMobile(String refMobile) {
        RefMobile = refMobile;
    }

    public String getRefImgUrl() {
        return RefImgUrl;
    }

    public void setRefImgUrl(String refImgUrl) {
        RefImgUrl = refImgUrl;
    }

    public String getRefUserId() {
        return RefUserId;
    }

    public void setRefUserId(String refUserId) {
        RefUserId = refUserId;
    }

    public String getRefBranchName() {
        return RefBranchName;
    }

    public void setRefBranchName(String refBranchName) {
        RefBranchName = refBranchName;
    }

    public String getShareCode() {
        return ShareCode;
    }

    public void setShareCode(String shareCode) {
        ShareCode = shareCode;
    }

    public String getRefShareCode() {
        return RefShareCode;
    }

    public void setRefShareCode(String refShareCode) {
        RefShareCode = refShareCode;
    }

    public int getId() {
        return Id;
    }

    /**
     * Here lowercase id is the parameter and uppercase Id the field. Renaming the parameter to Id
     * would turn the assignment into a self-assignment that leaves the field at 0 unless this. is
     * added.
     */
    public void setId(int id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    /**
     * When the parameter has exactly the field's name, as Code here, it shadows the field, so
     * this.Code is required to write the field at all.
     */
    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getRealname() {
        return Realname;
    }

    public void setRealname(String realname) {
        Realname = realname;
    }
    public String getQuickQuery() {
        return QuickQuery;
    }

    public void setQuickQuery(String quickQuery) {
        QuickQuery = quickQuery;
    }

    public String getUserFrom() {
        return UserFrom;
    }

    public void setUserFrom(String userFrom) {
        UserFrom = userFrom;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getHospitalCode() {
        return HospitalCode;
    }

    public void setHospitalCode(String HospitalCode) {
        this.HospitalCode = HospitalCode;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String BranchCode) {
        this.BranchCode = BranchCode;
    }

    public Object getSerTypeCode() {
        return SerTypeCode;
    }

    public void setSerTypeCode(Object SerTypeCode) {
        this.SerTypeCode = SerTypeCode;
    }

    /**
     * ServiceManCode and ServiceManName are declared here rather than with the other fields; they
     * are ordinary instance fields all the same and, like the other Object fields, start as null.
     */
    private Object ServiceManCode;
    private Object ServiceManName;

    public Object getServiceManCode() {
        return ServiceManCode;
    }

    public void setServiceManCode(Object serviceManCode) {
        ServiceManCode = serviceManCode;
    }

    public Object getServiceManName() {
        return ServiceManName;
    }

    public void setServiceManName(Object serviceManName) {
        ServiceManName = serviceManName;
    }

    /**
     * Returns the stored password string exactly as it was set; the class applies no hashing or
     * masking of its own.
     */
    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String UserPassword) {
        this.UserPassword = UserPassword;
    }

    public String getUserOnlyCode() {
        return UserOnlyCode;
    }

    public void setUserOnlyCode(String UserOnlyCode) {
        this.UserOnlyCode = UserOnlyCode;
    }

    public String getPublicKey() {
        return PublicKey;
    }

    public void setPublicKey(String PublicKey) {
        this.PublicKey = PublicKey;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String Duty) {
        this.Duty = Duty;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getLang() {
        return Lang;
    }

    public void setLang(String Lang) {
        this.Lang = Lang;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getTerminal() {
        return Terminal;
    }

    public void setTerminal(String Terminal) {
        this.Terminal = Terminal;
    }

    public String getHomeAddress() {
        return HomeAddress;
    }

    public void setHomeAddress(String HomeAddress) {
        this.HomeAddress = HomeAddress;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public String getTheme() {
        return Theme;
    }

    public void setTheme(String theme) {
        Theme = theme;
    }

    public Object getAllowStartTime() {
        return AllowStartTime;
    }

    public void setAllowStartTime(Object AllowStartTime) {
        this.AllowStartTime = AllowStartTime;
    }

    public Object getAllowEndTime() {
        return AllowEndTime;
    }

    public void setAllowEndTime(Object AllowEndTime) {
        this.AllowEndTime = AllowEndTime;
    }

    public Object getLockStartDate() {
        return LockStartDate;
    }

    public void setLockStartDate(Object LockStartDate) {
        this.LockStartDate = LockStartDate;
    }

    public Object getLockEndDate() {
        return LockEndDate;
    }

    public void setLockEndDate(Object LockEndDate) {
        this.LockEndDate = LockEndDate;
    }

    public Object getFirstVisit() {
        return FirstVisit;
    }

    public void setFirstVisit(Object FirstVisit) {
        this.FirstVisit = FirstVisit;
    }

    public Object getPreviousVisit() {
        return PreviousVisit;
    }

    public void setPreviousVisit(Object PreviousVisit) {
        this.PreviousVisit = PreviousVisit;
    }

    public Object getLastVisit() {
        return LastVisit;
    }

    public void setLastVisit(Object LastVisit) {
        this.LastVisit = LastVisit;
    }

    public int getLogOnCount() {
        return LogOnCount;
    }

    public void setLogOnCount(int LogOnCount) {
        this.LogOnCount = LogOnCount;
    }

    public int getIsStaff() {
        return IsStaff;
    }

    public void setIsStaff(int IsStaff) {
        this.IsStaff = IsStaff;
    }

    public int getUserOnLine() {
        return UserOnLine;
    }

    public void setUserOnLine(int UserOnLine) {
        this.UserOnLine = UserOnLine;
    }

    /**
     * The getter name is the is prefix joined to the field name IsAdministrator, so it reads
     * isIsAdministrator; there is no method named isAdministrator or getIsAdministrator.
     */
    public boolean isIsAdministrator() {
        return IsAdministrator;
    }

    public void setIsAdministrator(boolean IsAdministrator) {
        this.IsAdministrator = IsAdministrator;
    }

    public int getIsVisible() {
        return IsVisible;
    }

    public void setIsVisible(int IsVisible) {
        this.IsVisible = IsVisible;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String OpenId) {
        this.OpenId = OpenId;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public void setMACAddress(String MACAddress) {
        this.MACAddress = MACAddress;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getAnswerQuestion() {
        return AnswerQuestion;
    }

    public void setAnswerQuestion(String AnswerQuestion) {
        this.AnswerQuestion = AnswerQuestion;
    }

    /**
     * UserAddressId is an Object, so an id stored here may be numeric or text depending on what
     * was set.
     */
    public Object getUserAddressId() {
        return UserAddressId;
    }

    public void setUserAddressId(Object UserAddressId) {
        this.UserAddressId = UserAddressId;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int Enabled) {
        this.Enabled = Enabled;
    }

    public String getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(String AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public int getDeletionStateCode() {
        return DeletionStateCode;
    }

    public void setDeletionStateCode(int DeletionStateCode) {
        this.DeletionStateCode = DeletionStateCode;
    }

    /**
     * SortCode is an Object, so sorting users by it requires the caller to cast it to a comparable
     * type first.
     */
    public Object getSortCode() {
        return SortCode;
    }

    public void setSortCode(Object SortCode) {
        this.SortCode = SortCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    /**
     * CreateOn and ModifiedOn hold times as Strings, while FirstVisit, LastVisit and the lock
     * fields use Object; comparing across the two groups needs a conversion done by the caller.
     */
    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String CreateOn) {
        this.CreateOn = CreateOn;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String CreateBy) {
        this.CreateBy = CreateBy;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String ModifiedOn) {
        this.ModifiedOn = ModifiedOn;
    }

    public String getModifiedUserId() {
        return ModifiedUserId;
    }

    public void setModifiedUserId(String ModifiedUserId) {
        this.ModifiedUserId = ModifiedUserId;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String ModifiedBy) {
        this.ModifiedBy = ModifiedBy;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    /**
     * RecordCount is typed Object, so a count stored here is not guaranteed to be numeric; callers
     * must check before treating it as one.
     */
    public Object getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(Object RecordCount) {
        this.RecordCount = RecordCount;
    }
}
