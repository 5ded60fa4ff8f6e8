/*
 * Holds one user record as a flat set of mutable properties, each with a getter that returns the
 * stored value and a setter that replaces it, with no validation, conversion or cross-field logic.
 * String properties carry text, int and boolean properties carry numbers and a flag, and many
 * properties are typed as Object, so any value at all can be placed in them. A new instance has
 * every reference property null, every int at 0 and the boolean false. Nothing in the class
 * requires an order of calls or keeps any two properties consistent.
 */
package com.seltera.sunmesing.beans;

/**
 * The class declares no constructor, so only the implicit no-argument one exists and every
 * property is filled in afterwards through its setter.
 */
public class IMChatBean {

    /**
     * Field names start with a capital letter, and each getter or setter is named after its field,
     * so getId reads Id and setId writes it.
     */
    private String Id;
    private String Code;
    private String UserName;
    private String Realname;
    /**
     * This field and the other Object-typed ones accept a value of any type. A caller reading one
     * must cast to whatever type was stored, and a wrong cast fails at runtime with
     * ClassCastException rather than at compile time.
     */
    private Object QuickQuery;
    private Object UserFrom;
    private String TypeCode;
    private Object HospitalCode;
    private String BranchCode;
    private Object SerTypeCode;
    private Object ServiceManCode;
    private Object ServiceManName;
    /**
     * This is a String like the other text fields; the class only stores it and returns it.
     */
    private String UserPassword;
    private String UserOnlyCode;
    private Object RefUserOnlyCode;
    private Object SourceType;
    /**
     * PublicKey is stored and returned as text; the class never parses it or uses it.
     */
    private String PublicKey;
    private Object Duty;
    private Object Title;
    private String Email;
    private Object Lang;
    private Object Gender;
    /**
     * Birthday, CreateOn and ModifiedOn are Strings, not date types, so no format is checked and
     * any text, including an empty string, is stored as given.
     */
    private String Birthday;
    private String Mobile;
    private Object Telephone;
    private String Terminal;
    private Object HomeAddress;
    private Object Signature;
    private Object Theme;
    /**
     * These time and date fields are Object-typed, so unlike Birthday they are not even limited to
     * text.
     */
    private Object AllowStartTime;
    private Object AllowEndTime;
    private Object LockStartDate;
    private Object LockEndDate;
    private Object FirstVisit;
    private Object PreviousVisit;
    private Object LastVisit;
    /**
     * LogOnCount, IsStaff, UserOnLine, IsVisible, Enabled and DeletionStateCode are primitive
     * ints. They can never be null, they default to 0, and they accept any int value because no
     * setter checks a range.
     */
    private int LogOnCount;
    private int IsStaff;
    private int UserOnLine;
    /**
     * This is the only boolean property; its getter uses the is-prefix form for booleans, which
     * together with the field name gives isIsAdministrator.
     */
    private boolean IsAdministrator;
    private int IsVisible;
    private String OpenId;
    private String IPAddress;
    private String MACAddress;
    private String Question;
    private Object AnswerQuestion;
    /**
     * UserAddressId is Object-typed, so it may hold a number, a string or null, depending on what
     * the setter was given.
     */
    private Object UserAddressId;
    private int Enabled;
    private Object AuditStatus;
    private int DeletionStateCode;
    private Object SortCode;
    private String Description;
    private String CreateOn;
    private String CreateUserId;
    private Object CreateBy;
    private String ModifiedOn;
    private String ModifiedUserId;
    private String ModifiedBy;
    private String ImgUrl;
    private Object IsSpecial;
    private Object RecordCount;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCode() {
        return Code;
    }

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

    public void setRealname(String Realname) {
        this.Realname = Realname;
    }

    /**
     * Returns the same reference last passed to setQuickQuery, or null if that setter was never
     * called.
     */
    public Object getQuickQuery() {
        return QuickQuery;
    }

    public void setQuickQuery(Object QuickQuery) {
        this.QuickQuery = QuickQuery;
    }

    public Object getUserFrom() {
        return UserFrom;
    }

    public void setUserFrom(Object UserFrom) {
        this.UserFrom = UserFrom;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String TypeCode) {
        this.TypeCode = TypeCode;
    }

    public Object getHospitalCode() {
        return HospitalCode;
    }

    public void setHospitalCode(Object HospitalCode) {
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

    public Object getServiceManCode() {
        return ServiceManCode;
    }

    public void setServiceManCode(Object ServiceManCode) {
        this.ServiceManCode = ServiceManCode;
    }

    public Object getServiceManName() {
        return ServiceManName;
    }

    public void setServiceManName(Object ServiceManName) {
        this.ServiceManName = ServiceManName;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String UserPassword) {
        this.UserPassword = UserPassword;
    }

    /**
     * Returns UserOnlyCode, which is a String, while RefUserOnlyCode is an Object; this class does
     * not link the two in any way.
     */
    public String getUserOnlyCode() {
        return UserOnlyCode;
    }

    public void setUserOnlyCode(String UserOnlyCode) {
        this.UserOnlyCode = UserOnlyCode;
    }

    public Object getRefUserOnlyCode() {
        return RefUserOnlyCode;
    }

    public void setRefUserOnlyCode(Object RefUserOnlyCode) {
        this.RefUserOnlyCode = RefUserOnlyCode;
    }

    public Object getSourceType() {
        return SourceType;
    }

    public void setSourceType(Object SourceType) {
        this.SourceType = SourceType;
    }

    public String getPublicKey() {
        return PublicKey;
    }

    public void setPublicKey(String PublicKey) {
        this.PublicKey = PublicKey;
    }

    public Object getDuty() {
        return Duty;
    }

    public void setDuty(Object Duty) {
        this.Duty = Duty;
    }

    public Object getTitle() {
        return Title;
    }

    public void setTitle(Object Title) {
        this.Title = Title;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public Object getLang() {
        return Lang;
    }

    public void setLang(Object Lang) {
        this.Lang = Lang;
    }

    public Object getGender() {
        return Gender;
    }

    public void setGender(Object Gender) {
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

    public Object getTelephone() {
        return Telephone;
    }

    public void setTelephone(Object Telephone) {
        this.Telephone = Telephone;
    }

    public String getTerminal() {
        return Terminal;
    }

    public void setTerminal(String Terminal) {
        this.Terminal = Terminal;
    }

    public Object getHomeAddress() {
        return HomeAddress;
    }

    public void setHomeAddress(Object HomeAddress) {
        this.HomeAddress = HomeAddress;
    }

    public Object getSignature() {
        return Signature;
    }

    public void setSignature(Object Signature) {
        this.Signature = Signature;
    }

    public Object getTheme() {
        return Theme;
    }

    public void setTheme(Object Theme) {
        this.Theme = Theme;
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

    /**
     * Returns 0 on a new instance, because the primitive field defaults to 0 rather than null
     * until setLogOnCount runs.
     */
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
     * Returns false until setIsAdministrator(true) is called.
     */
    public boolean isIsAdministrator() {
        return IsAdministrator;
    }

    /**
     * This setter takes a primitive, so unlike the Object-typed setters it cannot be given null.
     */
    public void setIsAdministrator(boolean IsAdministrator) {
        this.IsAdministrator = IsAdministrator;
    }

    public int getIsVisible() {
        return IsVisible;
    }

    public void setIsVisible(int IsVisible) {
        this.IsVisible = IsVisible;
    }

    /**
     * Like the other String getters, this returns null if setOpenId was never called, so a caller
     * that dereferences the result must allow for that.
     */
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

    public Object getAnswerQuestion() {
        return AnswerQuestion;
    }

    public void setAnswerQuestion(Object AnswerQuestion) {
        this.AnswerQuestion = AnswerQuestion;
    }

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

    public Object getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(Object AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public int getDeletionStateCode() {
        return DeletionStateCode;
    }

    /**
     * No check ties DeletionStateCode to Enabled or to any other property; each setter changes
     * only its own field.
     */
    public void setDeletionStateCode(int DeletionStateCode) {
        this.DeletionStateCode = DeletionStateCode;
    }

    /**
     * SortCode is an Object rather than a number, so any code that orders by it must know what
     * type was stored; this class itself never compares or sorts.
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

    public Object getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(Object CreateBy) {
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

    /**
     * ImgUrl is stored as text and is not checked to be a well-formed URL.
     */
    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public Object getIsSpecial() {
        return IsSpecial;
    }

    public void setIsSpecial(Object IsSpecial) {
        this.IsSpecial = IsSpecial;
    }

    public Object getRecordCount() {
        return RecordCount;
    }

    /**
     * RecordCount is the last property; like the others, setting it affects no other field, and
     * passing null clears it.
     */
    public void setRecordCount(Object RecordCount) {
        this.RecordCount = RecordCount;
    }
}
