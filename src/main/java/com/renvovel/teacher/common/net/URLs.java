/*
 * Holds the server addresses the app uses, as public static strings, and lets them be changed at
 * run time. The base address and two standalone addresses come from Android string resources
 * through BaseApplication when the class first loads. Most fields are then built by appending a
 * fixed "/api2/..." path to host. setHost rebuilds all of those from a new base. setUpload and
 * setCheck_update_url replace the two addresses that do not depend on host. Callers read the
 * fields directly, so a caller sees a new value only if it reads the field after the setter has
 * run.
 */
package com.renvovel.teacher.common.net;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseApplication;

/**
 * All state is static and shared by the whole process. Nothing is final, so any class can reassign
 * a field. Static initializers run once, in textual order, the first time URLs is touched. That is
 * when the three resource reads happen.
 */
public class URLs {
	/**
	 * Read through BaseApplication.getInstance() while the class initializes. That call must
	 * already return a usable application object when URLs is first loaded; otherwise
	 * initialization fails and the class cannot be used. It must also stay declared above every
	 * field that concatenates it. If it were moved below them, they would be built while it is
	 * still null and would start with the text "null".
	 */
	public static String host = BaseApplication.getInstance().getResources().getString(R.string.server);
	/**
	 * Kept privately next to the public UPLOAD. Both are written together by setUpload so they
	 * never disagree.
	 */
	private static String upload = BaseApplication.getInstance().getResources().getString(R.string.upload);
	/**
	 * Same pairing as upload: CHECK_UPDATE is the public copy, and setCheck_update_url updates
	 * both.
	 */
	private static String check_update_url = BaseApplication.getInstance().getResources().getString(R.string.check_update_url);

	/**
	 * Each of these is built once, at class load, by plain string concatenation. For example, a
	 * host of "X" gives "X/api2/alipay_mobile_notify_url". Because host has no trailing slash
	 * check, a host ending in "/" would yield "X//api2/...".
	 */
	public static String ALIPAYVERIFICATION = host + "/api2/alipay_mobile_notify_url";
	/**
	 * Not derived from host, so setHost leaves it untouched. Only setCheck_update_url changes it
	 * after load.
	 */
	public static String CHECK_UPDATE = check_update_url;
	/**
	 * Likewise independent of host. Only setUpload reassigns it.
	 */
	public static String UPLOAD = upload;
	/**
	 * From here to the end of the field list, every field follows the pattern host + "/api2/" +
	 * path. Each one has a twin line in setHost with the identical path. A path edited in only one
	 * place would change after the first setHost call.
	 */
	public static String GET_YZM = host + "/api2/mobileSendMessage";
	public static String CHECK_YZM = host + "/api2/checkMessageCode";
	public static String REGISTER = host + "/api2/shareClassroomRegister";
	public static String LOGIN = host + "/api2/mobileTeacherLogin";
	public static String FORGET = host + "/api2/shareClassroomResetPasswd";
	public static String LOGOUT = host + "/api2/mobileTeacherLogout";
	public static String MOD_PSW = host + "/api2/mobileTeacherResetPassword";
	public static String FEEDBACK = host + "/api2/mobileTeacherAddIdea";
	public static String SaveInfo = host + "/api2/shareClassroomSaveInfo";
	public static String bindTeacherPhone = host + "/api2/bindTeacherPhone";
	public static String getAdList = host + "/api2/getTeacherAd";

	/**
	 * These paths mix names with and without the mobileTeacher prefix. The server path string, not
	 * the Java field name, decides which endpoint is hit, so copy the path exactly when adding a
	 * field.
	 */
	public static String QUESTIONPRACTICE = host + "/api2/questionPractice";
	public static String GETSPECIALQUESTION = host + "/api2/getSpecialQuestion";
	public static String UPLOADTESTRESULT = host + "/api2/uploadTestResult";
	public static String UPLOADPRACTICERESULT = host + "/api2/uploadPracticeResult";
	public static String HOMEWORKTESTRESULT = host + "/api2/homeworkTestResult";
	public static String UPLOADREVIEWRESULT = host + "/api2/uploadReviewResultNew";
	public static String WEEKHOMEWORKTESTRESULT = host + "/api2/homeworkWeekTestResult";// 项目式作业
	public static String QUESTIONCOLLECTION = host + "/api2/questionCollection";
	public static String DELQUESTIONCOLLECTION = host + "/api2/delQuestionCollection";
	public static String DELERRORQUESTION = host + "/api2/delErrorQuestion";
	public static String SINGLETESTRESULT = host + "/api2/singleTestResult"; // 习题测评专用接口
	public static String GETHOMEWORKRESULTINFO = host + "/api2/mobileTeacherHomeworkResult"; // 获取作业测评详情，老师端
	public static String GETWEEKHOMEWORKRESULTINFO = host + "/api2/homeworkErrorQuestionAnalyze"; // 获取自由式作业题目列表
	public static String HOMEWORKERRORQUESTIONANALYZE = host + "/api2/mobileTeacherHomeworksErrorQuestionAnalyze"; // 获取项目式作业题目列表
	public static String GETPRACTICERESULT = host + "/api2/getPracticeResult"; // 获取留作业习题测评结果
	public static String mobileTeacherExamResult = host + "/api2/mobileTeacherExamResult";
	public static String mobileTeacherExamErrorQuestionAnalyze = host + "/api2/mobileTeacherExamErrorQuestionAnalyze";
	public static String mobileTeacherExamErrorQuestionAnalyzeNew = host + "/api2/mobileTeacherExamErrorQuestionAnalyzeNew";
	public static String TESTERRORQUESTIONANALYZE = host + "/api2/testErrorQuestionAnalyze"; // 获取考试错题列表
	public static String GETTESTRESULT = host + "/api2/getTestResult"; // 获取考试测评结果
	public static String GETREVIEWRESULT = host + "/api2/getReviewResult";
	public static String REVIEWERRORQUESTIONANALYZE = host + "/api2/mobileTeacherReviewErrorQuestionAnalyze";

	/**
	 * Attendance group. These are rebuilt in setHost in the same order, which only matters for
	 * keeping the two lists easy to compare.
	 */
	public static String ATTENTDANCELIST = host + "/api2/mobileTeacherAttendanceList";
	public static String CREATATTENDANCE = host + "/api2/mobileTeacherAddAttendance";
	public static String GETSTUDENT = host + "/api2/getAttendanceStudent";
	public static String GETATTENDETAIL = host + "/api2/mobileTeacherAttendanceInfo";

	/**
	 * Exam statistics group. The trailing remarks are repeated on the matching setHost lines and
	 * should be kept identical there.
	 */
	public static String GETEXAMLIST = host + "/api2/mobileTeacherExamList"; // 获取考试统计列表
	public static String DELEXAM = host + "/api2/mobileTeacherExamDelExam"; // 删除考试统计考试信息
	public static String GETEXAMPANDECT = host + "/api2/mobileTeacherExamInfo"; // 查看考试概述结果
	public static String GETEXAMCONTRACT = host + "/api2/mobileTeacherExamRoomInfo"; // 获取考试概述详情(表格部分)
	public static String GETEXAMSCORE = host + "/api2/mobileTeacherExamScoreInfo"; // 获取考试统计成绩列表
	public static String GETEXAMMISS = host + "/api2/mobileTeacherExamNoExam"; // 获取考试统计缺考列表

	/**
	 * Homework group. The field names do not always match the path wording, for example
	 * GETHOMEWORKPANDECT maps to getTeacherHomeworksDetail, so search by path when tracing a
	 * request.
	 */
	public static String GETHOMEWORKLIST = host + "/api2/getTeacherHomeworksList";
	public static String GETLAYOUTEDHOMEWORK = host + "/api2/getTeacherHomeworks"; // 获取布置类型的作业
	public static String CHECKSTARTEDHOMEWORK = host + "/api2/mobileTeacherCheckStartHomeworks";
	public static String GETHOMEWORKPANDECT = host + "/api2/getTeacherHomeworksDetail"; // 作业详情概览
	public static String GETHOMEWORKSCORE = host + "/api2/getTeacherHomeworksStudentScore";
	public static String GETHOMEWORKMISS = host + "/api2/getTeacherHomeworksNoSubmission";
	public static String LAYOUTHOMEWORK = host + "/api2/mobileTeacherStartHomeworks";

	/**
	 * Several paths here carry suffixes such as New or New1. The suffix is part of the endpoint
	 * name and must be reproduced exactly, including in setHost.
	 */
	public static String GETTRACKRECORD = host + "/api2/mobileTeacherArchiversOverview";
	public static String GETCLASSTRACKRECORD = host + "/api2/mobileTeacherArchiversScoreNew1";
	public static String GetMobileTeacherMobileAnalyseList = host + "/api2/mobileTeacherMobileAnalyseList";
	public static String GETGROWUPRECORD = host + "/api2/mobileTeacherGrowthArchiversListNew";
	public static String getStudentArchivesScore = host + "/api2/getStudentArchivesScoreNew";
	public static String getStudentArchivesScore2 = host + "/api2/mobileTeacherStudentArchivesScoreNew";
	public static String getStudentArchivesList = host + "/api2/mobileTeacherGrowthArchiversInfo";
	public static String getArchivesFilterTag = host + "/api2/mobileTeacherArchivesEvaluationQuatoNew1";

	/**
	 * Activity endpoints built from host at class load. setHost rebuilds each of them from the new
	 * base.
	 */
	public static String creatActivity = host + "/api2/mobileTeacherAddActivity";
	public static String getActivityList = host + "/api2/mobileTeacherActivityList";
	public static String getNewStudentArchives = host + "/api2/mobileTeacherActivityUploadInfo";
	public static String mobileTeacherActivityAttendanceInfo = host + "/api2/mobileTeacherActivityAttendanceInfo";
	public static String updateActivityState = host + "/api2/mobileTeacherActivityUpdateState";

	public static String getHomeInformation = host + "/api2/mobileTeacherHomeInfo";
	public static String getActivityDetail = host + "/api2/mobileTeacherActivityDetail";

	public static String getInformationMessageList = host + "/api2/mobileTeacherInformationList";
	public static String getSysMessageList = host + "/api2/mobileTeacherSystemMsgList";
	public static String delSysMessage = host + "/api2/mobileTeacherReadSystemMsg";
	public static String createArchives = host + "/api2/mobileTeacherCreateArchives";
	public static String delArchives = host + "/api2/mobileTeacherDelelteArchives";
	public static String getLastGradeinfo = host + "/api2/mobileTeacherGetMyRooms";
	public static String getArtistSaying = host + "/api2/mobileTeacherExpertArticleList";
	public static String getHomeArtistSaying = host + "/api2/mobileTeacherHomeExpertArticle";

	public static String getExamRecord = host + "/api2/mobileTeacherExamRecord";
	public static String getReviewRecord = host + "/api2/mobileTeacherReviewRecord";

	/**
	 * getStudentArchivesScore and getStudentArchivesScore2 further up point at different paths.
	 * Similar names across this class do not imply the same endpoint.
	 */
	public static String getClassStudents = host + "/api2/mobileTeacherGetRoomStudentList";
	public static String resetStudentPsw = host + "/api2/mobileTeacherResetStudentPassword";
	public static String selfExamAnalysis = host + "/api2/mobileTeacherExamResultNew"; // 个人维度考试分析
	public static String selfReviewAnalysis = host + "/api2/mobileTeacherReviewResult"; // 个人维度复习分析

	public static String updateTeacherInfo = host + "/api2/mobileTeacherUpdateUserInfo";

	/**
	 * Paper and homework authoring group. It is rebuilt in setHost under the same names.
	 */
	public static String creatHomework = host + "/api2/mobileTeacherCreateHomeworks";
	public static String creatExam = host + "/api2/mobileTeacherCreatePaper";
	public static String getExamLibrary = host + "/api2/mobileTeacherPaperList";
	public static String getExamLibraryInfo = host + "/api2/mobileTeacherPaperQuestion";
	public static String addPractice = host + "/api2/mobileTeacherAddQuestion";
	public static String saveHomeWork = host + "/api2/mobileTeacherSaveHomeworks";
	public static String saveExam = host + "/api2/mobileTeacherSavePaper";
	public static String mobileTeacherCopyPaper = host + "/api2/mobileTeacherCopyPaper";

	public static String notifStudent = host + "/api2/mobileTeacherHomeworksNotify";

	public static String wrongAnswerStudents = host + "/api2/mobileTeacherQuestionLoss";

	public static String shareStatistics = host + "/api2/shareStatistics";

	public static String getSplashAd = host + "/api2/getLandingAd";

	/**
	 * From here down, most fields use lowerCamel names while earlier ones use upper case. The case
	 * carries no meaning; all are equally mutable.
	 */
	public static String getClassBindInfo = host + "/api2/mobileTeacherGetConversionRate";
	public static String getClassBindInfoDetail = host + "/api2/mobileTeacherGetConversionRateDetail";
	public static String getClassUseInfo = host + "/api2/getStudentUtilizationRate";
	public static String getClassUseInfoDetail = host + "/api2/getStudentUtilizationRateDetail";
	public static String delMineExamPaper = host + "/api2/mobileTeacherDelPaper";
	public static String delHomework = host + "/api2/getTeacherDeleteHomeworks";
	public static String getHomeInfo = host + "/api2/mobileTeacherHomeInfoNew";
	public static String getEbookDataList = host + "/api2/mobileTeacherGetTextbooks";
	public static String getEbookHomeData = host + "/api2/mobileTeacherTextbooksHomeInfo";
	public static String layoutAppreciation = host + "/api2/mobileTeacherStartAppreciation";
	public static String getEBookContent = host + "/api2/mobileTeacherGetTextbookContent";
	public static String getMaterialContent = host + "/api2/mobileTeacherGetMaterialContent";
	public static String getAppreicationList = host + "/api2/mobileTeacherGetAppreciationList";
	public static String getAppreicationDetail = host + "/api2/mobileTeacherAppreciationSubmissionInfo";
	public static String checkAppreication = host + "/api2/mobileTeacherCheckStartAppreciation";
	public static String notifAppreication = host + "/api2/mobileTeacherAppreciationNotify";
	public static String getAppreicationPandect = host + "/api2/mobileTeacherAppreciationSubmissionOverview";
	public static String getAppreicationStudentTime = host + "/api2/mobileTeacherAppreciationSubmissionList";
	public static String getAppreicationContent = host + "/api2/mobileTeacherGetTextbookDetail";

	/**
	 * These paths start directly with get, set, release or save, with no mobileTeacher prefix.
	 * They are still relative to host and so still change with setHost.
	 */
	public static String getActivitySchoolDataListToTeacher = host + "/api2/getActivitySchoolDataListToTeacher";
	public static String getActivityOutsideDataListToTeacher = host + "/api2/getActivityOutsideDataListToTeacher";
	public static String getActivityStudentNameList = host + "/api2/getActivityStudentNameList";
	public static String releaseActivity = host + "/api2/releaseActivity";
	public static String getOutsideActivityStudentNameList = host + "/api2/getOutsideActivityStudentNameList";
	public static String getActivityStudentList = host + "/api2/getActivityStudentList";
	public static String getOutsideActivityStudentList = host + "/api2/getOutsideActivityStudentList";
	public static String setActivityStudentState = host + "/api2/setActivityStudentState";
	public static String setOutsideActivityStudentState = host + "/api2/setOutsideActivityStudentState";
	public static String saveActivity = host + "/api2/saveActivity";
	/**
	 * Last host-derived field. Any new endpoint added after it needs a matching assignment at the
	 * end of setHost, or it will keep pointing at the original server after a host switch.
	 */
	public static String getEvaluationConfigInfo = host + "/api2/getEvaluationConfigInfo";

	/**
	 * Replaces the base address and recomputes every host-derived field from it. The method does
	 * not touch UPLOAD or CHECK_UPDATE. Nothing is validated: passing null produces strings such
	 * as "null/api2/mobileTeacherLogin" through Java string concatenation. The assignments are
	 * separate plain writes, so code reading these fields on another thread while this runs may
	 * see some fields on the old host and others on the new one. Calling it before requests are
	 * built avoids that mix.
	 */
	public static void setHost(String host) {
		// The parameter shadows the static field, so the class name is needed to write the field.
		// A bare host = host would only reassign the parameter.
		URLs.host = host;
		// The rest of the body concatenates the parameter, which now equals URLs.host. For
		// example, setHost("Y") turns LOGIN into "Y/api2/mobileTeacherLogin".
		ALIPAYVERIFICATION = host + "/api2/alipay_mobile_notify_url";
		GET_YZM = host + "/api2/mobileSendMessage";
		CHECK_YZM = host + "/api2/checkMessageCode";
		REGISTER = host + "/api2/shareClassroomRegister";
		LOGIN = host + "/api2/mobileTeacherLogin";
		FORGET = host + "/api2/shareClassroomResetPasswd";
		LOGOUT = host + "/api2/mobileTeacherLogout";
		MOD_PSW = host + "/api2/mobileTeacherResetPassword";
		FEEDBACK = host + "/api2/mobileTeacherAddIdea";
		SaveInfo = host + "/api2/shareClassroomSaveInfo";
		bindTeacherPhone = host + "/api2/bindTeacherPhone";
		getAdList = host + "/api2/getTeacherAd";

		// Same paths as the field initializers above, in the same order. Keeping them
		// line-for-line identical makes any missed endpoint easy to spot.
		QUESTIONPRACTICE = host + "/api2/questionPractice";
		GETSPECIALQUESTION = host + "/api2/getSpecialQuestion";
		UPLOADTESTRESULT = host + "/api2/uploadTestResult";
		UPLOADPRACTICERESULT = host + "/api2/uploadPracticeResult";
		HOMEWORKTESTRESULT = host + "/api2/homeworkTestResult";
		UPLOADREVIEWRESULT = host + "/api2/uploadReviewResultNew";
		WEEKHOMEWORKTESTRESULT = host + "/api2/homeworkWeekTestResult";// 项目式作业
		QUESTIONCOLLECTION = host + "/api2/questionCollection";
		DELQUESTIONCOLLECTION = host + "/api2/delQuestionCollection";
		DELERRORQUESTION = host + "/api2/delErrorQuestion";
		SINGLETESTRESULT = host + "/api2/singleTestResult"; // 习题测评专用接口
		GETHOMEWORKRESULTINFO = host + "/api2/mobileTeacherHomeworkResult"; // 获取作业测评详情，老师端
		GETWEEKHOMEWORKRESULTINFO = host + "/api2/homeworkErrorQuestionAnalyze"; // 获取自由式作业题目列表
		HOMEWORKERRORQUESTIONANALYZE = host + "/api2/mobileTeacherHomeworksErrorQuestionAnalyze"; // 获取项目式作业题目列表
		GETPRACTICERESULT = host + "/api2/getPracticeResult"; // 获取留作业习题测评结果
		mobileTeacherExamResult = host + "/api2/mobileTeacherExamResult";
		mobileTeacherExamErrorQuestionAnalyze = host + "/api2/mobileTeacherExamErrorQuestionAnalyze";
		mobileTeacherExamErrorQuestionAnalyzeNew = host + "/api2/mobileTeacherExamErrorQuestionAnalyzeNew";
		TESTERRORQUESTIONANALYZE = host + "/api2/testErrorQuestionAnalyze"; // 获取考试错题列表
		GETTESTRESULT = host + "/api2/getTestResult"; // 获取考试测评结果
		GETREVIEWRESULT = host + "/api2/getReviewResult";
		REVIEWERRORQUESTIONANALYZE = host + "/api2/mobileTeacherReviewErrorQuestionAnalyze";

		// Any field left out of this method would silently keep the host that was read from
		// resources at class load.
		ATTENTDANCELIST = host + "/api2/mobileTeacherAttendanceList";
		CREATATTENDANCE = host + "/api2/mobileTeacherAddAttendance";
		GETSTUDENT = host + "/api2/getAttendanceStudent";
		GETATTENDETAIL = host + "/api2/mobileTeacherAttendanceInfo";

		GETEXAMLIST = host + "/api2/mobileTeacherExamList"; // 获取考试统计列表
		DELEXAM = host + "/api2/mobileTeacherExamDelExam"; // 删除考试统计考试信息
		GETEXAMPANDECT = host + "/api2/mobileTeacherExamInfo"; // 查看考试概述结果
		GETEXAMCONTRACT = host + "/api2/mobileTeacherExamRoomInfo"; // 获取考试概述详情(表格部分)
		GETEXAMSCORE = host + "/api2/mobileTeacherExamScoreInfo"; // 获取考试统计成绩列表
		GETEXAMMISS = host + "/api2/mobileTeacherExamNoExam"; // 获取考试统计缺考列表

		GETHOMEWORKLIST = host + "/api2/getTeacherHomeworksList";
		GETLAYOUTEDHOMEWORK = host + "/api2/getTeacherHomeworks"; // 获取布置类型的作业
		CHECKSTARTEDHOMEWORK = host + "/api2/mobileTeacherCheckStartHomeworks";
		GETHOMEWORKPANDECT = host + "/api2/getTeacherHomeworksDetail"; // 作业详情概览
		GETHOMEWORKSCORE = host + "/api2/getTeacherHomeworksStudentScore";
		GETHOMEWORKMISS = host + "/api2/getTeacherHomeworksNoSubmission";
		LAYOUTHOMEWORK = host + "/api2/mobileTeacherStartHomeworks";

		// Suffixes like New1 are copied from the initializers exactly. A mismatch would make the
		// endpoint differ before and after a host switch.
		GETTRACKRECORD = host + "/api2/mobileTeacherArchiversOverview";
		GETCLASSTRACKRECORD = host + "/api2/mobileTeacherArchiversScoreNew1";
		GetMobileTeacherMobileAnalyseList = host + "/api2/mobileTeacherMobileAnalyseList";
		GETGROWUPRECORD = host + "/api2/mobileTeacherGrowthArchiversListNew";
		getStudentArchivesScore = host + "/api2/getStudentArchivesScoreNew";
		getStudentArchivesScore2 = host + "/api2/mobileTeacherStudentArchivesScoreNew";
		getStudentArchivesList = host + "/api2/mobileTeacherGrowthArchiversInfo";
		getArchivesFilterTag = host + "/api2/mobileTeacherArchivesEvaluationQuatoNew1";

		creatActivity = host + "/api2/mobileTeacherAddActivity";
		getActivityList = host + "/api2/mobileTeacherActivityList";
		getNewStudentArchives = host + "/api2/mobileTeacherActivityUploadInfo";
		mobileTeacherActivityAttendanceInfo = host + "/api2/mobileTeacherActivityAttendanceInfo";
		updateActivityState = host + "/api2/mobileTeacherActivityUpdateState";

		getHomeInformation = host + "/api2/mobileTeacherHomeInfo";
		getActivityDetail = host + "/api2/mobileTeacherActivityDetail";

		getInformationMessageList = host + "/api2/mobileTeacherInformationList";
		getSysMessageList = host + "/api2/mobileTeacherSystemMsgList";
		delSysMessage = host + "/api2/mobileTeacherReadSystemMsg";
		createArchives = host + "/api2/mobileTeacherCreateArchives";
		delArchives = host + "/api2/mobileTeacherDelelteArchives";
		getLastGradeinfo = host + "/api2/mobileTeacherGetMyRooms";
		getArtistSaying = host + "/api2/mobileTeacherExpertArticleList";
		getHomeArtistSaying = host + "/api2/mobileTeacherHomeExpertArticle";

		getExamRecord = host + "/api2/mobileTeacherExamRecord";
		getReviewRecord = host + "/api2/mobileTeacherReviewRecord";

		// Strings are immutable, so any URL a caller copied into its own variable before this call
		// keeps the old host. Only later reads of the field see the new value.
		getClassStudents = host + "/api2/mobileTeacherGetRoomStudentList";
		resetStudentPsw = host + "/api2/mobileTeacherResetStudentPassword";
		selfExamAnalysis = host + "/api2/mobileTeacherExamResultNew"; // 个人维度考试分析
		selfReviewAnalysis = host + "/api2/mobileTeacherReviewResult"; // 个人维度复习分析

		updateTeacherInfo = host + "/api2/mobileTeacherUpdateUserInfo";

		creatHomework = host + "/api2/mobileTeacherCreateHomeworks";
		creatExam = host + "/api2/mobileTeacherCreatePaper";
		getExamLibrary = host + "/api2/mobileTeacherPaperList";
		getExamLibraryInfo = host + "/api2/mobileTeacherPaperQuestion";
		addPractice = host + "/api2/mobileTeacherAddQuestion";
		saveHomeWork = host + "/api2/mobileTeacherSaveHomeworks";
		saveExam = host + "/api2/mobileTeacherSavePaper";
		mobileTeacherCopyPaper = host + "/api2/mobileTeacherCopyPaper";

		notifStudent = host + "/api2/mobileTeacherHomeworksNotify";

		wrongAnswerStudents = host + "/api2/mobileTeacherQuestionLoss";

		shareStatistics = host + "/api2/shareStatistics";

		getSplashAd = host + "/api2/getLandingAd";

		// Same grouping as the declarations, so a new field added to a group above belongs in the
		// matching group here.
		getClassBindInfo = host + "/api2/mobileTeacherGetConversionRate";
		getClassBindInfoDetail = host + "/api2/mobileTeacherGetConversionRateDetail";
		getClassUseInfo = host + "/api2/getStudentUtilizationRate";
		getClassUseInfoDetail = host + "/api2/getStudentUtilizationRateDetail";
		delMineExamPaper = host + "/api2/mobileTeacherDelPaper";
		delHomework = host + "/api2/getTeacherDeleteHomeworks";
		getHomeInfo = host + "/api2/mobileTeacherHomeInfoNew";
		getEbookDataList = host + "/api2/mobileTeacherGetTextbooks";
		getEbookHomeData = host + "/api2/mobileTeacherTextbooksHomeInfo";
		layoutAppreciation = host + "/api2/mobileTeacherStartAppreciation";
		getEBookContent = host + "/api2/mobileTeacherGetTextbookContent";
		getMaterialContent = host + "/api2/mobileTeacherGetMaterialContent";
		getAppreicationList = host + "/api2/mobileTeacherGetAppreciationList";
		getAppreicationDetail = host + "/api2/mobileTeacherAppreciationSubmissionInfo";
		checkAppreication = host + "/api2/mobileTeacherCheckStartAppreciation";
		notifAppreication = host + "/api2/mobileTeacherAppreciationNotify";
		getAppreicationPandect = host + "/api2/mobileTeacherAppreciationSubmissionOverview";
		getAppreicationStudentTime = host + "/api2/mobileTeacherAppreciationSubmissionList";
		getAppreicationContent = host + "/api2/mobileTeacherGetTextbookDetail";

		// Final block. It mirrors the last group of declarations one to one.
		getActivitySchoolDataListToTeacher = host + "/api2/getActivitySchoolDataListToTeacher";
		getActivityOutsideDataListToTeacher = host + "/api2/getActivityOutsideDataListToTeacher";
		getActivityStudentNameList = host + "/api2/getActivityStudentNameList";
		releaseActivity = host + "/api2/releaseActivity";
		getOutsideActivityStudentNameList = host + "/api2/getOutsideActivityStudentNameList";
		getActivityStudentList = host + "/api2/getActivityStudentList";
		getOutsideActivityStudentList = host + "/api2/getOutsideActivityStudentList";
		setActivityStudentState = host + "/api2/setActivityStudentState";
		setOutsideActivityStudentState = host + "/api2/setOutsideActivityStudentState";
		saveActivity = host + "/api2/saveActivity";
		getEvaluationConfigInfo = host + "/api2/getEvaluationConfigInfo";

	}

	/**
	 * Sets the upload address directly, without prefixing host. Whatever string is given, null
	 * included, becomes the exact value of UPLOAD.
	 */
	public static void setUpload(String upload) {
		// Shadowing again requires the class qualifier to reach the private field.
		URLs.upload = upload;
		// The public copy is what other classes read, so it must be updated here or callers keep
		// the resource value.
		UPLOAD = upload;
	}

	/**
	 * Sets the update-check address verbatim, independent of host, and keeps the private and
	 * public copies equal.
	 */
	public static void setCheck_update_url(String check_update_url) {
		URLs.check_update_url = check_update_url;
		// Without this line, code reading CHECK_UPDATE would still see the value loaded from
		// resources.
		CHECK_UPDATE = check_update_url;
	}

}
