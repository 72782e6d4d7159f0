/*
 * Dispatches each server message of the institute module to the matching handler, and keeps the
 * client-side caches that those handlers and the rest of the module read. handleMessage accepts a
 * message only when its module name is INS or INST, then picks a branch by the message's runtime
 * type. The bulk InstituteDataMessage fills this object's tables and vectors as well as the shared
 * StudentRegistry and InstituteCache. Single-item responses add to those caches, mostly show a
 * dialog only on the client that sent the request, and notify the listeners registered through
 * addListener or registerListener. Most getters read the caches directly, so they expect the bulk
 * load to have arrived first. The same object serves report and print code as the ReportDataLookup
 * and SchoolContext held by ContextHolder, builds report table models in createReport, and sends
 * requests out through ClientDataCache.
 */
package com.as.client.institute;

import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.InstituteCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.actions.AllocateStudentAction;
import com.as.actions.BatchListAction;
import com.as.actions.EnterResultAction;
import com.as.actions.FeeGenerationAction;
import com.as.actions.NewEntryAction;
import com.as.actions.StudentListAction;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PromotionCache;
import com.as.common.messages.SessionInfo;
import com.as.client.asui.common.StudentRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.WingRegistry;
import com.as.client.rep.ins.PersonalDetailReport;
import com.as.client.rep.ins.ChargesReport;
import com.as.client.rep.ins.FeeSlipReport;
import com.as.client.rep.ins.ReportDataLookup;
import com.as.client.rep.ins.ContextHolder;
import com.as.client.rep.ins.SchoolContext;
import com.as.client.rep.ins.SummaryReportPrinter;
import com.as.common.Message;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Person;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.common.messages.AcademicYearMessage;
import com.as.common.messages.Admission;
import com.as.common.messages.AdmissionFormMessage;
import com.as.common.messages.AttendanceMessage;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.BatchSubjectRelation;
import com.as.common.messages.ChargeApplicabilityMessage;
import com.as.common.messages.ChargesMessage;
import com.as.common.messages.ChequeMessage;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.CourseInfo;
import com.as.common.messages.DeletionMessage;
import com.as.common.messages.EntryInfo;
import com.as.common.messages.FeeDisplayMessage;
import com.as.common.messages.FeeElementMessage;
import com.as.common.messages.FeeGenerationMessage;
import com.as.common.messages.FeeInfo;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.FeeParameterMessage;
import com.as.common.messages.FeeRenameMessage;
import com.as.common.messages.FormInfo;
import com.as.common.messages.GradeMessage;
import com.as.common.messages.GradeSchemeMessage;
import com.as.common.messages.GradeScheme;
import com.as.common.messages.InfoMessage;
import com.as.common.messages.InstituteDataMessage;
import com.as.common.messages.InstituteInfo;
import com.as.common.messages.InstituteRecordMessage;
import com.as.common.messages.LectureRoomMessage;
import com.as.common.messages.LecturerMasterMessage;
import com.as.common.messages.MasterInfo;
import com.as.common.messages.PromotionMessage;
import com.as.common.messages.QuotaMessage;
import com.as.common.messages.RelationEntry;
import com.as.common.messages.RelationEntryMessage;
import com.as.common.messages.ResultEntryMessage;
import com.as.common.messages.SectionMessage;
import com.as.common.messages.StudentOperationMessage;
import com.as.common.messages.SubjectMessage;
import com.as.common.messages.TermMessage;
import com.as.common.messages.WeightageMessage;
import com.as.common.messages.WingMessage;
import com.as.common.messages.WingQueryMessage;
import com.as.common.messages.YearInfo;
import com.as.interfaces.AcademicYearListener;
import com.as.interfaces.ChargeApplicabilityListener;
import com.as.interfaces.ChargesListener;
import com.as.interfaces.DataListener;
import com.as.interfaces.FeeElementListener;
import com.as.interfaces.FormListener;
import com.as.interfaces.GradeListener;
import com.as.interfaces.GradeSchemeListener;
import com.as.interfaces.LectureRoomListener;
import com.as.interfaces.MessageListener;
import com.as.interfaces.ModuleListener;
import com.as.interfaces.PromotionListener;
import com.as.interfaces.QuotaListener;
import com.as.interfaces.SectionListener;
import com.as.interfaces.StudentListener;
import com.as.interfaces.SubjectListener;
import com.as.interfaces.SubjectTypeListener;
import com.as.interfaces.TermListener;
import com.as.interfaces.UpdateListener;
import com.as.interfaces.WeightageListener;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.border.Border;

import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;
import org.openide.util.actions.SystemAction;

/**
 * Raw types are suppressed because several payload vectors from messages are untyped and are cast
 * element by element.
 */
@SuppressWarnings({ "rawtypes" })
public final class InstituteHandler implements ModuleHandler, ReportDataLookup, SchoolContext {

	// Filled by getInstance on its first call. The constructor is public, so other code can still
	// build separate handlers, and each one that is constructed points ContextHolder at itself,
	// replacing whichever handler was registered before.
	private static InstituteHandler instance;

	// The id of the academic year flagged as current, set from the initial data load or from
	// academic year responses. It stays 0 until such a year arrives.
	private long academicYearId = 0;

	private Vector<FeeElementMessage> feeElements = null;

	// These are three views of the same subjects: by id, by name and in arrival order. All of them
	// stay null until a subject arrives. When two subjects share a name, only the later one stays
	// in subjectsByName, while the vector keeps both.
	private Hashtable<Long, SubjectMessage> subjectsById = null;
	private Hashtable<String, SubjectMessage> subjectsByName = null;
	private Vector<SubjectMessage> subjects = null;

	// Subject types are held as CourseInfo. getSubjectsList returns this vector, not the subjects
	// vector.
	private Hashtable<Long, CourseInfo> subjectTypesById = null;
	private Hashtable<String, CourseInfo> subjectTypesByName = null;
	private Vector<CourseInfo> subjectTypes = null;

	// Both room tables are public, so code outside this class reads them directly. They stay null
	// until rooms arrive in the bulk load or in a 572 response.
	public Hashtable<Long, LectureRoomMessage> lectureRoomsById = null;
	public Hashtable<String, LectureRoomMessage> lectureRoomsByName = null;
	private Vector<LectureRoomMessage> lectureRooms = null;

	// getAcademicYearById and getAcademicYearByName install empty tables on demand. Lookups
	// through them therefore return null, instead of failing, before any year has arrived.
	private Hashtable<Long, AcademicYearMessage> academicYearsById = null;
	private Hashtable<String, AcademicYearMessage> academicYearsByName = null;
	private Vector<AcademicYearMessage> academicYears = null;

	// getTermById and getTermByName read these tables directly, so they need at least one term to
	// have been cached.
	private Hashtable<Long, TermMessage> termsById = null;
	private Hashtable<String, TermMessage> termsByName = null;
	private Vector<TermMessage> terms = null;

	// gradesById is public. Grade listeners are kept in ClientDataCache, not in InstituteCache
	// like most of the other listener lists.
	public Hashtable<Long, GradeMessage> gradesById = null;
	private Hashtable<String, GradeMessage> gradesByName = null;
	private Vector<GradeMessage> grades = null;

	// classesById backs getClassById. The weightage, batch, charge, grade scheme and student trace
	// code all use it to turn a class id into a class object or a class name.
	private Hashtable<Long, ClassInfo> classesById = null;
	public Hashtable<String, ClassInfo> classesByName = null;
	private Vector<ClassInfo> classes = null;

	// getSectionById and getSectionByName read these tables. getSectionNames builds a fresh
	// trimmed name list from the vector on every call, without caching it.
	private Hashtable<Long, SectionMessage> sectionsById = null;
	public Hashtable<String, SectionMessage> sectionsByName = null;
	private Vector<SectionMessage> sections = null;

	// Despite its name, this table is keyed by the weightage id. weightagesById is keyed by the
	// class id and weightagesByKey by the class name.
	private Hashtable<Long,WeightageMessage> weightagesByName = null;
	// Because this table is keyed by class, a second weightage for the same class replaces the
	// first here and in weightagesByKey, while weightagesByName and the vector keep both.
	private Hashtable<Long,WeightageMessage> weightagesById = null;
	private Hashtable<String, WeightageMessage> weightagesByKey = null;
	private Vector<WeightageMessage> weightages = null;


	// Batches are keyed by class id and by class name, so each class maps to a single BatchInfo.
	public Hashtable<Long, BatchInfo> groupsById = null;
	// groupsById and groupsByKey must stay in step, because the subject relation handler tests
	// membership in one and fetches from the other. No vector of batches is kept.
	private Hashtable<String, BatchInfo> groupsByKey = null;

	// Promotions are keyed by student id, so a later promotion for the same student replaces the
	// earlier one.
	private Hashtable<Long, PromotionMessage> promotionsById = null;
	// The vector keeps every cached promotion, including several for one student. The
	// de-allocation handler removes entries from it by allocation id.
	private Vector<PromotionMessage> promotions = null;

	// The bulk load hands this vector to ClientDataCache.setQuotas. A 752 response also writes
	// each new quota into InstituteCache's own quota list and tables.
	private Hashtable<Long, QuotaMessage> quotasById = null;
	private Hashtable<String, QuotaMessage> quotasByName = null;
	private Vector<QuotaMessage> quotas = null;

	// These name lists are built lazily from the vectors. They are reset to null when their source
	// changes so the next getter call rebuilds them.
	private ArrayList<String> classNames = null;
	private ArrayList<String> academicYearNames = null;
	private ArrayList<String> subjectNames = null;
	private ArrayList<String> termNames = null;

    // Built once in the constructor and never replaced. Handlers call its getters with true where
    // they use the dialog straight away, and with false where they then check the result for null.
    private InstituteDialogs navigator; 
    
     // Package-private. The bulk load and the 736 response set it together with academicYearId.
     // The 578 response can move academicYearId without touching this name.
     String currentAcademicYearName;

	// Registers itself with ReportRegistry so createReport is reachable, and builds the dialog
	// navigator bound to this handler.
	public InstituteHandler() {
		super();
		// Both interfaces point at this object, so report and print code that asks ContextHolder
		// for data reads this handler's caches.
		ContextHolder.getInstance().setDataLookup(this);
		ContextHolder.getInstance().setSchoolContext(this);
		navigator = new InstituteDialogs(this);
	}

	// Lazily creates the shared instance on first call. Later calls return that same object.
	public static InstituteHandler getInstance(){
		if(instance == null)
			instance = new InstituteHandler();
		return instance;
	}

	// getBorder and createTitledBorder both return ClientDataCache.createTitleBorder for the given
	// title.
	public final Border getBorder(String name){
		return ClientDataCache.createTitleBorder(name);
	}

	// Returns true only when the module name matches and the runtime type is one of those tested
	// below. A message of either module name whose type matches none of them falls through to the
	// final return false, and so does any message of another module. Only the first instanceof
	// that matches runs, so the order of the branches decides which handler gets a message.
	@Override
	public final boolean handleMessage(Message msg) {
		// Both module name spellings are accepted.
		if(msg.getModuleName().equals("INS") || msg.getModuleName().equals("INST")){
			// The initial data load. Each block appends to the caches. The Hashtables overwrite
			// entries that share a key, but the Vectors append, so a repeated load adds duplicate
			// Vector entries.
			if(msg instanceof InstituteDataMessage){
				InstituteDataMessage idMsg = (InstituteDataMessage)msg;

				// The institute toolbar and actions are enabled only once institute data has
				// arrived.
				Toolbar instituteToolbar =  ToolbarPool.getDefault().findToolbar("Institute");
				// The "Institute" toolbar is looked up by name in the default ToolbarPool and used
				// without a null check. It must therefore be registered before the first load
				// arrives. The toolbar is shown and the six actions are enabled again on every
				// load.
				instituteToolbar.setVisible(true);
				SystemAction.get(AllocateStudentAction.class).setEnabled(true);
				SystemAction.get(BatchListAction.class).setEnabled(true);
				SystemAction.get(EnterResultAction.class).setEnabled(true);
				SystemAction.get(FeeGenerationAction.class).setEnabled(true);
				SystemAction.get(NewEntryAction.class).setEnabled(true);
				// SystemAction.get returns the shared instance of each action class, so enabling
				// it here enables that action wherever it is shown.
				SystemAction.get(StudentListAction.class).setEnabled(true);

				// Institute details and configuration go to InstituteCache rather than into fields
				// of this handler.
				if(idMsg.getInstituteDetails() != null){
					InstituteCache.getInstance().setInstituteDetails(idMsg.getInstituteDetails());
				}
				if(idMsg.getSubjects() != null){
					if(subjectsById == null)
						subjectsById = new Hashtable<Long, SubjectMessage>();
					if(subjects == null)
						subjects = new Vector<SubjectMessage>();
					if(subjectsByName == null)
						subjectsByName = new Hashtable<String, SubjectMessage>();

					for(int i = 0; i < idMsg.getSubjects().size(); i++){
						SubjectMessage item = (SubjectMessage)idMsg.getSubjects().elementAt(i);
						// new Long and the autoboxing used in later blocks produce equal keys.
						// Hashtable compares keys with equals, so either style finds the entry.
						subjectsById.put(new Long(item.getId()), item);
						subjectsByName.put(item.getName(), item);
						subjects.add(item);
					}
				}
				// Unlike most of the other blocks, an empty subject-type list is skipped and
				// leaves the tables untouched.
				if(idMsg.getSubjectTypes() != null && idMsg.getSubjectTypes().size() > 0){
					if(subjectTypesById == null)
						subjectTypesById = new Hashtable<Long, CourseInfo>();
					if(subjectTypesByName == null)
						subjectTypesByName = new Hashtable<String, CourseInfo>();

					// The vector is created inside the loop, so it exists only after at least one
					// subject type has been added.
					for(int i = 0; i < idMsg.getSubjectTypes().size(); i++){
						CourseInfo item = (CourseInfo)idMsg.getSubjectTypes().elementAt(i);
						subjectTypesById.put(new Long(item.getId()), item);
						subjectTypesByName.put(item.getName(), item);
						if(subjectTypes == null)
							subjectTypes = new Vector<CourseInfo>();
						subjectTypes.add(item);
					}
				}
				// An empty grade list still installs the two grade tables but leaves the grades
				// vector null, because the vector is created only inside the loop. The lecture
				// room, year, term, class, section and weightage blocks below follow the same
				// pattern.
				if(idMsg.getGrades() != null){
					if(gradesById == null)
						gradesById = new Hashtable<Long, GradeMessage>();
					if(gradesByName == null)
						gradesByName = new Hashtable<String, GradeMessage>();

					for(int i = 0; i < idMsg.getGrades().size(); i++){
						GradeMessage item = (GradeMessage)idMsg.getGrades().elementAt(i);
						gradesById.put(new Long(item.getId()), item);
						gradesByName.put(item.getName(), item);
						if(grades == null)
							grades = new Vector<GradeMessage>();
						grades.add(item);
					}
				}
				if(idMsg.getLectureRooms() != null){
					if(lectureRoomsById == null)
						lectureRoomsById = new Hashtable<Long, LectureRoomMessage>();
					if(lectureRoomsByName == null)
						lectureRoomsByName = new Hashtable<String, LectureRoomMessage>();

					for(int i = 0; i < idMsg.getLectureRooms().size(); i++){
						LectureRoomMessage item = (LectureRoomMessage)idMsg.getLectureRooms().elementAt(i);
						lectureRoomsById.put(new Long(item.getId()), item);
						lectureRoomsByName.put(item.getName(), item);
						if(lectureRooms == null)
							lectureRooms = new Vector<LectureRoomMessage>();
						lectureRooms.add(item);
					}
				}
				// When several years are flagged current, the last one in the list wins for
				// academicYearId and currentAcademicYearName.
				if(idMsg.getAcademicYears() != null){
					if(academicYearsById == null)
						academicYearsById = new Hashtable<Long, AcademicYearMessage>();
					if(academicYearsByName == null)
						academicYearsByName = new Hashtable<String, AcademicYearMessage>();

					for(int i = 0; i < idMsg.getAcademicYears().size(); i++){
						AcademicYearMessage item = (AcademicYearMessage)idMsg.getAcademicYears().elementAt(i);
						// The id is autoboxed to a Long key. getAcademicYearById boxes its lookups
						// the same way, so both sides agree.
						academicYearsById.put(item.getId(), item);
						academicYearsByName.put(item.getName(), item);
						if(academicYears == null)
							academicYears = new Vector<AcademicYearMessage>();
						academicYears.add(item);

						// The 578 response later changes academicYearId for a newly created
						// current year but leaves currentAcademicYearName alone. After that, the
						// two fields can name different years.
						if(item.isCurrent()){
							academicYearId = item.getId();
							currentAcademicYearName = item.getName();
						}
					}
				}
				if(idMsg.getTerms() != null){
					if(termsById == null)
						termsById = new Hashtable<Long, TermMessage>();
					if(termsByName == null)
						termsByName = new Hashtable<String, TermMessage>();

					for(int i = 0; i < idMsg.getTerms().size(); i++){
						TermMessage item = (TermMessage)idMsg.getTerms().elementAt(i);
						termsById.put(item.getId(), item);
						termsByName.put(item.getName(), item);
						if(terms == null)
							terms = new Vector<TermMessage>();
						terms.add(item);
					}
				}
				if(idMsg.getClasses() != null){
					if(classesById == null)
						classesById = new Hashtable<Long, ClassInfo>();
					if(classesByName == null)
						classesByName = new Hashtable<String, ClassInfo>();

					for(int i = 0; i < idMsg.getClasses().size(); i++){
						ClassInfo item = (ClassInfo)idMsg.getClasses().elementAt(i);
						classesById.put(item.getId(), item);
						classesByName.put(item.getName(), item);
						if(classes == null)
							classes = new Vector<ClassInfo>();
						classes.add(item);
					}
				}
				if(idMsg.getSections() != null){
					if(sectionsById == null)
						sectionsById = new Hashtable<Long, SectionMessage>();
					if(sectionsByName == null)
						sectionsByName = new Hashtable<String, SectionMessage>();

					for(int i = 0; i < idMsg.getSections().size(); i++){
						SectionMessage item = (SectionMessage)idMsg.getSections().elementAt(i);
						sectionsById.put(item.getId(), item);
						sectionsByName.put(item.getName(), item);
						if(sections == null)
							sections = new Vector<SectionMessage>();
						sections.add(item);
					}
				}	
				// Weightages and batches resolve their class name through getClassById. They
				// therefore rely on the classes block above having already filled classesById in
				// this same message, so this block has to stay after the classes block.
				if(idMsg.getWeightages() != null){
					if(weightagesByName == null)
						weightagesByName = new Hashtable<Long,WeightageMessage>();
					if(weightagesById == null)
						weightagesById = new Hashtable<Long,WeightageMessage>();
					if(weightagesByKey == null)
						weightagesByKey = new Hashtable<String, WeightageMessage>();

					for(int i = 0; i < idMsg.getWeightages().size(); i++){
						WeightageMessage item = (WeightageMessage)idMsg.getWeightages().elementAt(i);
						// Worked example: a weightage with id 9 for class 4 named "X" is stored as
						// weightagesById[4], weightagesByKey["X"] and weightagesByName[9].
						weightagesById.put(item.getClassId(), item);
						// The class name is read straight from getClassById's result, so every
						// weightage's class must already be in classesById at this point.
						weightagesByKey.put(getClassById(Long.valueOf(item.getClassId())).getName(), item);
						weightagesByName.put(item.getId(), item);
						if(weightages == null)
							weightages = new Vector<WeightageMessage>();
						weightages.add(item);
					}
				}
				// A later batch for the same class replaces the earlier one in both tables.
				if(idMsg.getBatches() != null){
					if(groupsById == null)
						groupsById = new Hashtable<Long, BatchInfo>();
					if(groupsByKey == null)
						groupsByKey = new Hashtable<String, BatchInfo>();

					for(int i = 0; i < idMsg.getBatches().size(); i++){
						BatchInfo item = (BatchInfo)idMsg.getBatches().elementAt(i);
						groupsById.put(item.getClassId(), item);
						// As with the weightages, each batch's class must already be cached so
						// that its name can be read.
						groupsByKey.put(getClassById(Long.valueOf(item.getClassId())).getName(), item);
					}
				}
				// Students go into the shared StudentRegistry rather than into this handler. They
				// are indexed by registration id and admission number as well as by id.
				if(idMsg.getStudents() != null){
					for(int i = 0; i < idMsg.getStudents().size(); i++){
						Admission item = (Admission)idMsg.getStudents().elementAt(i);
						// The index takes two keys at once: the registration id boxed as a Long,
						// and the admission number string. getStudentByKey and
						// getStudentByAdmissionKey later look students up by each of these keys.
						StudentRegistry.getInstance().getStudentIndex().add(Long.valueOf(item.getRegistrationId()), item.getAdmissionNo(), item);
						// studentsById is the table that getStudentById, and through it most of
						// this class, reads.
						StudentRegistry.getInstance().getStudentsById().put(item.getId(), item);
					}				
				}
				// Promotions are loaded after students so that StudentLookup can attach the
				// student detail to each promotion.
				if(idMsg.getPromotions() != null){
					for(int i = 0; i < idMsg.getPromotions().size(); i++){
						if(promotionsById == null)
							promotionsById = new Hashtable<Long, PromotionMessage>();
						if(promotions == null)
							promotions = new Vector<PromotionMessage>();
						PromotionMessage item = (PromotionMessage)idMsg.getPromotions().elementAt(i);
						item.setStudentDetail(StudentRegistry.getInstance().resolve(item.getStudentId()));
						// Keyed by student id, so getPromotionByStudentId returns the last
						// promotion for a student in this list, while the vector keeps them all.
						promotionsById.put(item.getStudentId(), item);
						promotions.add(item);
					}				
				}
				// The tables and the vector are created inside the loop. An empty quota list
				// therefore still reaches setQuotas below with quotas unchanged, which means null
				// unless an earlier message created it.
				if(idMsg.getQuotas() != null){
					for(int i = 0; i < idMsg.getQuotas().size(); i++){
						if(quotasById == null)
							quotasById = new Hashtable<Long, QuotaMessage>();
						if(quotasByName == null)
							quotasByName = new Hashtable<String, QuotaMessage>();
						if(quotas == null)
							quotas = new Vector<QuotaMessage>();

						QuotaMessage item = (QuotaMessage)idMsg.getQuotas().elementAt(i);
						quotasById.put(item.getId(), item);
						quotasByName.put(item.getName(), item);
						quotas.add(item);
					}
					// The quota vector is handed to ClientContext by reference, so later additions
					// to quotas are visible there too.
					ClientDataCache.getInstance().setQuotas(quotas);
				}
				if(idMsg.getConfiguration() != null){
					InstituteCache.getInstance().setConfiguration(idMsg.getConfiguration());
				}	
				// Returns once the whole load is cached. Responses for single items are handled by
				// the branches below.
				return true;
			}
			else if(msg instanceof SubjectMessage) {
				handleSubjectResponse((SubjectMessage)msg);
				return true;					
			}
			else if(msg instanceof GradeMessage) {
				handleGradeResponse((GradeMessage)msg);
				return true;					
			}
			else if(msg instanceof LectureRoomMessage) {
				handleLectureRoomResponse((LectureRoomMessage)msg);
				return true;					
			}
			else if(msg instanceof LecturerMasterMessage) {
				// the lecture entry's reply goes to the open lecturer master
				LecturerDialog lDialog = navigator.getLecturerDialog(false);
				// The reply is dropped when the lecturer dialog is not open.
				if(lDialog != null)
					lDialog.handleResponse((LecturerMasterMessage)msg);
				return true;
			}
			else if(msg instanceof AcademicYearMessage) {
				handleAcademicYearResponse((AcademicYearMessage)msg);
				return true;					
			}
			else if(msg instanceof Admission) {
				handleStudentResponse((Admission)msg);
				return true;					
			}
			else if(msg instanceof PromotionMessage) {
				handlePromotionResponse((PromotionMessage)msg);
				return true;					
			}
			else if(msg instanceof InstituteRecordMessage) {
				InstituteRecordMessage recordMessage = (InstituteRecordMessage)msg;
				// Fetched with true and used at once, so a record message always ends up in the
				// record dialog.
				InstituteRecordDialog recordDialog = navigator.getRecordDialog(true);
				recordDialog.setRecord(recordMessage);
				return true;					
			}
			else if(msg instanceof CourseInfo) {
				handleSubjectTypeResponse((CourseInfo)msg);
				return true;					
			}
			else if(msg instanceof TermMessage) {
				handleTermResponse((TermMessage)msg);
				return true;					
			}
			else if(msg instanceof ClassInfo) {
				handleClassResponse((ClassInfo)msg);
				return true;					
			}
			else if(msg instanceof SectionMessage) {
				handleSectionResponse((SectionMessage)msg);
				return true;					
			}
			else if(msg instanceof WeightageMessage) {
				handleWeightageResponse((WeightageMessage)msg);
				return true;					
			}
			else if(msg instanceof BatchSubjectRelation) {
				BatchSubjectRelation subjRel = (BatchSubjectRelation)msg;

				// 733 means the relation was created, 734 that creation failed and 735 that the
				// entry was a duplicate. The cache is updated on every client, but dialogs are
				// shown only on the client that sent the request.
				if(subjRel.getResponse_id() == 733){
					if(groupsById == null)
						groupsById = new Hashtable<Long, BatchInfo>();
					if(groupsByKey == null)
						groupsByKey = new Hashtable<String, BatchInfo>();

					// Fetched with false but used without a check on the sending client below, so
					// that client is expected to have the subject relation dialog open when the
					// reply arrives.
					SubjectRelationDialog sDialog = navigator.getSubjectRelationDialog(false);

					// The existence check uses the class id, while the fetch uses the class name.
					// Both tables are kept in step by the put calls below.
					if(groupsById.containsKey(subjRel.getClassId())){
						// Worked example: the first relation for class 4 creates a BatchInfo
						// holding it, stored under id 4 and under the class name. A second
						// relation for class 4 is appended to that same batch's relations.
						BatchInfo batch = groupsByKey.get(getClassById(Long.valueOf(subjRel.getClassId())).getName());
						batch.getRelations().add(subjRel);
					}
					else{
						BatchInfo batch = new BatchInfo();
						batch.setClassId(subjRel.getClassId());
						// A raw Vector holds the batch's relations in arrival order.
						batch.setRelations(new Vector());
						batch.getRelations().add(subjRel);

						groupsById.put(subjRel.getClassId(), batch);
						groupsByKey.put(getClassById(Long.valueOf(subjRel.getClassId())).getName(), batch);
					}

					if(subjRel.isOriginalClient()){
						MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Subject relation created successfully!");
						sDialog.addRelation(subjRel);
					}
				}
				else if(subjRel.getResponse_id() == 734){
					if(subjRel.isOriginalClient()){
						MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Subject relation created failed");
					}
				}
				else if(subjRel.getResponse_id() == 735){
					if(subjRel.isOriginalClient()){
						MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
					}
				}
				return true;					
			}
			else if(msg instanceof ResultEntryMessage) {
				ResultEntryMessage reMessage = (ResultEntryMessage)msg;

				// 737 means success, 738 failure and 739 that a result already exists. Any other
				// code is shown raw.
				if(reMessage.getResponse_id() == 737){
					// The result entry component receives the response before the success dialog
					// appears.
					InsEnterResultTopComponent _adm = InsEnterResultTopComponent.findInstance();

					_adm.setResponse(reMessage);
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Result entered successfully!");
				}
				else if(reMessage.getResponse_id() == 738){
					MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Result entered failed");
				}
				else if(reMessage.getResponse_id() == 739){
					MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Result already entered for these selections");
				}
				else{
					// Codes other than the three above are shown as a raw error code.
					MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Error Code :" + reMessage.getResponse_id());
				}
				return true;					
			}
			else if(msg instanceof FeeMonthMessage) {
				// Dispatches by report key. Most branches compare the trimmed key. The
				// Fee_Generation_Master, SL, RES, sBatches, FeeMonth, FeeMonthLedger, Fee_Details,
				// BatchCharges, PersonalCharges, MODIFY_FEES and RESULT_DATA branches compare the
				// key as sent. For example, " SL" with a leading space matches none of the
				// branches, so nothing happens and true is still returned.
				FeeMonthMessage fmMessage = (FeeMonthMessage)msg;

				// Each report key opens a named report panel. An existing panel with that name is
				// reused; otherwise a new one is created with the same report type, so a name and
				// its type string must match.
				if(fmMessage.getReportKey().trim().equals("Fee_Detail_For_Receipt")){
					// The data must be non-null here, since isEmpty is called on it directly. An
					// empty result shows an information dialog instead of opening the panel.
					if(fmMessage.getData().isEmpty())
					{
						MessageDialogs.showInfo((Component)ClientDataCache.getInstance().getFrame(),"There is no data to show");
					}
					else
					{
						String name="Fees Detail For Receipt";
						// getComponent looks the panel up by its display name. A new panel is
						// given only its report type here before it is opened.
						AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
						if(panelTopComponent==null)
						{
							panelTopComponent= new AsuiReportPanelTopComponent();
							panelTopComponent.setReportType("Fees Detail For Receipt");
						}
						// The panel is opened before it receives the response, then activated and
						// made visible. The other FeeMonth panel branches repeat this order.
						panelTopComponent.open();					
						panelTopComponent.setResponse(fmMessage);
						panelTopComponent.requestActive();
						panelTopComponent.setVisible(true);	
					}
				}
				else if(fmMessage.getReportKey().trim().equals("Ledger_Relation")){
					// There is no empty check here. The relation dialog is created if needed,
					// centred for its current size, given the message and its rows, and then
					// shown.
					RelationDialog rDialog = navigator.getRelationDialog(true);
					rDialog.setLocation(ClientUtils.getCenteredLocation(rDialog.getSize()));
					rDialog.setMember(fmMessage);
					rDialog.addRelations(fmMessage.getData());
					rDialog.setVisible(true);
				}
				else if(fmMessage.getReportKey().trim().equals("Allocate_New_Admissions")){
					if(fmMessage.getData().isEmpty())
					{
						MessageDialogs.showInfo((Component)ClientDataCache.getInstance().getFrame(),"There is no data to show");
					}
					else
					{
						String name="Allocate New Admission Report";
						AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
						if(panelTopComponent==null)
						{
							panelTopComponent= new AsuiReportPanelTopComponent();
							panelTopComponent.setReportType("Allocate New Admission Report");
						}
						panelTopComponent.open();					
						panelTopComponent.setResponse(fmMessage);
						panelTopComponent.requestActive();
						panelTopComponent.setVisible(true);
					}
				}
				else if(fmMessage.getReportKey().trim().equals("ABSENT_STUDENTS")){
					if(fmMessage.getData().isEmpty())
					{
						MessageDialogs.showInfo((Component)ClientDataCache.getInstance().getFrame(),"There is no data to show");
					}
					else
					{
						String name="Absent Student Report";
						AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
						if(panelTopComponent==null)
						{
							panelTopComponent= new AsuiReportPanelTopComponent();
							panelTopComponent.setReportType("Absent Student Report");
						}
						panelTopComponent.open();					
						panelTopComponent.setResponse(fmMessage);
						panelTopComponent.requestActive();
						panelTopComponent.setVisible(true);
					}
				}
				else if(fmMessage.getReportKey().trim().equals("Allocate_New_Admissions_B")){
					// The admissions are handed to the allocation dialog without an empty check,
					// and the dialog is not made visible here.
					AllocateRollNoDialog allocationDialog = navigator.getBatchAllocationDialog(true);
					allocationDialog.setAdmissions(fmMessage.getData());
				}
				else if(fmMessage.getReportKey().trim().equals("PersonalReceiptCharges")){
					if(fmMessage.getData().isEmpty())
					{
						MessageDialogs.showInfo((Component)ClientDataCache.getInstance().getFrame(),"There is no data to show");
					}
					else
					{
						String name="Personal Receipt Report";
						AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
						if(panelTopComponent==null)
						{
							panelTopComponent= new AsuiReportPanelTopComponent();
							panelTopComponent.setReportType("Personal Receipt Report");
						}
						panelTopComponent.open();					
						panelTopComponent.setResponse(fmMessage);
						panelTopComponent.requestActive();
						panelTopComponent.setVisible(true);
					}
				}
				else if(fmMessage.getReportKey().trim().equals("Fee_Receipt")){
					if(fmMessage.getData().isEmpty()){
						MessageDialogs.showInfo((Component)ClientDataCache.getInstance().getFrame(),"There is no data to show");
					} else {
						// A print request goes straight to a FeeSlipReport, so no panel opens for
						// it.
						if(fmMessage.isPrintRequest()) {
							FeeSlipReport receiptPrinter = new FeeSlipReport(fmMessage);
							receiptPrinter.show();
						} else {
							// Receipt details always open a fresh panel instead of reusing one by
							// name.
							AsuiReportPanelTopComponent panelTopComponent= new AsuiReportPanelTopComponent();
							panelTopComponent.setReportType("Personal Receipt Details Report");
							panelTopComponent.open();					
							panelTopComponent.setResponse(fmMessage);
							panelTopComponent.requestActive();
							panelTopComponent.setVisible(true);
						}
					}
				}
				else if(fmMessage.getReportKey().trim().equals("Ledger_Status")){
					if(fmMessage.getData().isEmpty())
					{
						MessageDialogs.showInfo((Component)ClientDataCache.getInstance().getFrame(),"There is no data to show");
					}
					else
					{
						String name="Ledger Status Report";
						AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
						if(panelTopComponent==null)
						{
							panelTopComponent= new AsuiReportPanelTopComponent();
							panelTopComponent.setReportType("Ledger Status Report");
						}
						panelTopComponent.open();					
						panelTopComponent.setResponse(fmMessage);
						panelTopComponent.requestActive();
						panelTopComponent.setVisible(true);
					}
				}
				else if(fmMessage.getReportKey().trim().equals("Fee_Pending")){
					if(fmMessage.getData().isEmpty())
					{
						MessageDialogs.showInfo((Component)ClientDataCache.getInstance().getFrame(),"There is no data to show");
					}
					else
					{
						String name="Late Fee Report";
						AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
						if(panelTopComponent==null)
						{
							panelTopComponent= new AsuiReportPanelTopComponent();
							panelTopComponent.setReportType("Late Fee Report");
						}
						panelTopComponent.open();					
						panelTopComponent.setResponse(fmMessage);
						panelTopComponent.requestActive();
						panelTopComponent.setVisible(true);
					}
				}
				else if(fmMessage.getReportKey().trim().equals("Fee_Generated")){
					// Unlike the neighbouring branches, an empty result still opens the Fee
					// Generation Report panel.
					String name="Fee Generation Report";
					AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
					if(panelTopComponent==null)
					{
						panelTopComponent= new AsuiReportPanelTopComponent();
						panelTopComponent.setReportType("Fee Generation Report");
					}
					panelTopComponent.open();					
					panelTopComponent.setResponse(fmMessage);
					panelTopComponent.requestActive();
					panelTopComponent.setVisible(true);
				}
				else if(fmMessage.getReportKey().equals("Fee_Generation_Master")){
					// The key is compared without trimming. The panel is activated, but setVisible
					// is not called for it.
					String name="Fees Master Report";
					AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
					if(panelTopComponent==null)
					{
						panelTopComponent= new AsuiReportPanelTopComponent();
						panelTopComponent.setReportType("Fees Master Report");
					}
					panelTopComponent.open();					
					panelTopComponent.setResponse(fmMessage);
					panelTopComponent.requestActive();
				}
				else if(fmMessage.getReportKey().equals("SL")){
					// When the data is empty, the submit button is re-enabled so the user can
					// query again.
					if((fmMessage.getData() == null) || (fmMessage.getData().isEmpty())){
						// Both paths hand the response to the batch list component. Only the
						// non-empty path opens the component if needed and activates it.
						BatchListTopComponent panelTopComponent = 
							BatchListTopComponent.findInstance();
						panelTopComponent.setResponse(fmMessage);
						panelTopComponent.getSubmitButton().setEnabled(true);
						MessageDialogs.showInfo((Component)ClientDataCache.getInstance().getFrame(),"There is no data to show");
					} else {
						BatchListTopComponent panelTopComponent = 
							BatchListTopComponent.findInstance();
						if(!panelTopComponent.isOpened()) 
							panelTopComponent.open();
						panelTopComponent.setResponse(fmMessage);
						panelTopComponent.requestActive();
					}
				}
				else if(fmMessage.getReportKey() != null && fmMessage.getReportKey().trim().equals("PROMOTE_CLASS")){
					// The dialog's mode is set to the report key as sent, and the dialog is then
					// centred and shown.
					PromoteDialog prDialog = navigator.getPromotionDialog(true);
					prDialog.setMode(fmMessage.getReportKey());
					prDialog.setResponse(fmMessage);
					prDialog.setLocation(ClientUtils.getCenteredLocation(prDialog.getSize()));
					prDialog.setVisible(true);
				}
				else if(fmMessage.getReportKey().equals("RES")){
					// The summary is printed straight from the message, with no panel and no empty
					// check.
					SummaryReportPrinter rrPrinter = new SummaryReportPrinter(fmMessage);
					rrPrinter.printSummary();
				}
				else if(fmMessage.getReportKey().equals("sBatches")){
					AllocateRollNoDialog allocationDialog = navigator.getBatchAllocationDialog(false);
					// The dialog is fetched with false and may be null when it is not open. In
					// that case the message is dropped.
					if(allocationDialog != null)
						allocationDialog.setBatches(fmMessage);	
				}
				else if(fmMessage.getReportKey().equals("FeeMonth")){
					// Like sBatches, the fee month and ledger replies are dropped when their
					// dialogs are not open.
					FeeGenerationDialog fmDialog = navigator.getFeeMonthDialog(false);
					if(fmDialog != null)
						fmDialog.onFeeMonthMessage(fmMessage);	
				}
				else if(fmMessage.getReportKey().equals("FeeMonthLedger")){
					NewAdmissionDialog alDialog = navigator.getLedgerDialog(false);
					if(alDialog != null)
						alDialog.handleMessage(fmMessage);	
				}
				else if(fmMessage.getReportKey().equals("Fee_Details")){
					// Fee_Details expects the "Fee Generation Report" panel to be already open,
					// because it re-enables that panel's print button.
					String name="Fee Generation Report";
					// The panel is read by name and used directly to re-enable its proceed button
					// before the fee details report is shown.
					AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
					panelTopComponent.getProceedButton().setEnabled(true);
					ChargesReport fdrPrinter = 
						new ChargesReport(fmMessage,fmMessage.getData(),"Fee_Details","Fee Details");
					fdrPrinter.show();
				}
				else if(fmMessage.getReportKey().equals("BatchCharges")){
					// BatchCharges builds its report from the message alone, through the
					// one-argument constructor.
					ChargesReport bcrPrinter = 
						new ChargesReport(fmMessage);
					bcrPrinter.show();
				}
				else if(fmMessage.getReportKey().equals("PersonalCharges")){
					String name="Personal Charges Report";
					AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
					if(panelTopComponent==null)
					{
						panelTopComponent= new AsuiReportPanelTopComponent();
						panelTopComponent.setReportType("Personal Charges Report");
					}
					panelTopComponent.open();					
					panelTopComponent.setResponse(fmMessage);
					panelTopComponent.requestActive();
					panelTopComponent.setVisible(true);
				}
				else if(fmMessage.getReportKey().equals("MODIFY_FEES")){
					// Null or empty data does nothing here and shows no information dialog. The
					// same holds for RESULT_DATA below.
					if(fmMessage.getData() != null && !fmMessage.getData().isEmpty()){
						FeeModifyDialog feeDialog = navigator.getFeeModifyDialog(true);
						feeDialog.setResponse(fmMessage);
						feeDialog.setLocation(ClientUtils.getCenteredLocation(feeDialog.getSize()));
						feeDialog.setVisible(true);
					}
				}
				else if(fmMessage.getReportKey().equals("RESULT_DATA")){
					if(fmMessage.getData() != null && !fmMessage.getData().isEmpty()){
						InsEnterResultTopComponent _adm = InsEnterResultTopComponent.findInstance();
						_adm.setTableData(fmMessage.getData());
					}
				}
				// Every FeeMonthMessage returns true, including keys that match no branch.
				return true;					
			}
			else if(msg instanceof GradeSchemeMessage) {
				handleGradeSchemeResponse((GradeSchemeMessage)msg);
				return true;
			}
			else if(msg instanceof FeeElementMessage) {
				handleFeeElementResponse((FeeElementMessage)msg);
				return true;					
			}
			else if(msg instanceof QuotaMessage) {
				handleQuotaResponse((QuotaMessage)msg);
				return true;					
			}
			else if(msg instanceof RelationEntry) {
				handleRelationResponse((RelationEntry)msg);
				return true;					
			}
			else if(msg instanceof FeeGenerationMessage) {
				FeeGenerationMessage fgMessage = (FeeGenerationMessage)msg;

				// 761 means success. A MODIFY_FEES operation only confirms, while any other
				// operation shows the generated fees in the Fee Display Report. 762 and 763 are
				// failures.
				if(fgMessage.getResponse_id() == 761){
					if(fgMessage.isOriginalClient()){
						// The operation is compared ignoring case, so "modify_fees" also counts as
						// a modification.
						if(fgMessage.getOperation() != null && fgMessage.getOperation().equalsIgnoreCase("MODIFY_FEES"))
							MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Fee modified successfully.");
						else {
							// Any successful operation other than MODIFY_FEES opens, or reuses,
							// the Fee Display Report panel and gives it the generation message.
							String name="Fee Display Report";
							AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
							if(panelTopComponent==null)
							{
								panelTopComponent= new AsuiReportPanelTopComponent();
								panelTopComponent.setReportType("Fee Display Report");
							}
							panelTopComponent.open();					
							panelTopComponent.setResponse(fgMessage);
							panelTopComponent.requestActive();
							panelTopComponent.setVisible(true);
						}
					}
				}
				else if(fgMessage.getResponse_id() == 762){
					if(fgMessage.isOriginalClient()){
						MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Fee Generation failed");
					}
				}
				else if(fgMessage.getResponse_id() == 763){
					if(fgMessage.isOriginalClient()){
						MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate Fee Generation failed");
					}
				}
				return true;					
			}
			else if(msg instanceof FeeParameterMessage) {
				handleFeeParameterResponse((FeeParameterMessage)msg);
				return true;					
			}
			else if(msg instanceof ChargeApplicabilityMessage) {
				handleChargeApplicabilityResponse((ChargeApplicabilityMessage)msg);
				return true;					
			}
			else if(msg instanceof ChargesMessage) {
				handleChargesResponse((ChargesMessage)msg);
				return true;					
			}
			else if(msg instanceof AttendanceMessage) {
				handleAttendanceResponse((AttendanceMessage)msg);
				return true;					
			}
			else if(msg instanceof RelationEntryMessage) {
				// 773 means failure, 774 success and 775 a duplicate. Dialogs appear only on the
				// sending client, other codes do nothing, and no cache changes here.
				RelationEntryMessage entryMessage = (RelationEntryMessage)msg;
				switch(entryMessage.getResponse_id()){
				case 773:
					if(entryMessage.isOriginalClient())
						MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Relation entry failed");
					break;
				case 774:
					if(entryMessage.isOriginalClient())
						MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Relation entered successfully!");
					break;
				case 775:
					if(entryMessage.isOriginalClient())
						MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
					break;
				}
				return true;					
			}
			else if(msg instanceof AdmissionFormMessage) {
				AdmissionFormMessage afMessage = (AdmissionFormMessage)msg;

				// Only the "AdmForm" type is handled. Any other form type is accepted with true
				// and no action.
				if(afMessage.getFormType().trim().equals("AdmForm")){
					// 563 means the form data is ready. The printer receives the cached student
					// and that student's promotion.
					if(afMessage.getResponse_id() == 563){
						// The student id must be non-null, because longValue is called on it. The
						// student is read from the cache, and getPromotionByStudentId returns null
						// when no promotion is held for that student.
						PersonalDetailReport admFormPrinter = new 
						PersonalDetailReport(this,getStudentById(afMessage.getStudentId()),getPromotionByStudentId(afMessage.getStudentId().longValue()), false);
						admFormPrinter.setPreviousRecords(afMessage.getFormData());
						admFormPrinter.setRelations(afMessage.getExtraData());
						admFormPrinter.printPersonalDetail();
					}
					else{
						MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Operation failed");
					}
				}
				return true;					
			}
			else if(msg instanceof FeeDisplayMessage) {
				FeeDisplayMessage fdMessage = (FeeDisplayMessage)msg;

				// Both display-type checks run independently, because the second is not an
				// else-if.
				if(fdMessage.getDisplayType().trim().equals("VAR_FEE")){
					// A new variable fee dialog is created for every VAR_FEE message rather than
					// taken from the navigator.
					VariableFeeDialog _vfd = 
						new VariableFeeDialog(fdMessage);
					_vfd.setLocation(ClientUtils.getCenteredLocation(_vfd.getSize()));
					_vfd.setVisible(true);
				}
				// EDT reuses the same Fee Display Report panel as a successful fee generation.
				if(fdMessage.getDisplayType().trim().equals("EDT")){
					String name="Fee Display Report";
					AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
					if(panelTopComponent==null)
					{
						panelTopComponent= new AsuiReportPanelTopComponent();
						panelTopComponent.setReportType("Fee Display Report");
					}
					panelTopComponent.open();					
					panelTopComponent.setResponse(fdMessage);
					panelTopComponent.requestActive();
					panelTopComponent.setVisible(true);
				}
				return true;					
			}
			else if(msg instanceof StudentOperationMessage) {
				handleOperationResponse((StudentOperationMessage)msg);
				return true;					
			}
			else if(msg instanceof FeeRenameMessage) {
				FeeRenameMessage frMessage = (FeeRenameMessage)msg;
				// 749 means the rename succeeded. The cached fee element is renamed in place, and
				// the lookup by id assumes that the element is already in the ClientContext list.
				if(frMessage.getResultCode()==749){
					// The rename is applied on every client, while the dialogs appear only on the
					// sender.
					FeeElementMessage feeElementMessage = getFeeElementById(frMessage.getFeeElementId());
					feeElementMessage.setName(frMessage.getNewName());
					if(frMessage.isOriginalClient())
						MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Fee Element renamed successfully!");
				}
				else{
					if(frMessage.getResultCode() == 751){
						if(frMessage.isOriginalClient())
							MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Fee Element rename failed");
					}
					else{
						if(frMessage.isOriginalClient())
							MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Error Code :" + frMessage.getResultCode());
					}
				}
				return true;					
			}
			else if(msg instanceof DeletionMessage) {
				DeletionMessage dMessage = (DeletionMessage)msg;
				// The deletion message is wrapped in a one-element vector so it can be passed to
				// addRelations.
				Vector relMembers = new Vector();
				relMembers.add(dMessage);
				if(!relMembers.isEmpty()){
					RelationDialog rDialog = navigator.getRelationDialog(true);
					rDialog.setLocation(ClientUtils.getCenteredLocation(rDialog.getSize()));
					// A deletion request removes the matching relation from the dialog. Otherwise
					// the message is added as a new row.
					if(dMessage.isDeletionRequest())
						rDialog.removeRelation(dMessage);
					else
						rDialog.addRelations(relMembers);
					rDialog.setVisible(true);
				}
				else{
					String message = "There is no data to show \n"+((dMessage.getFailMessage()!= null)?dMessage.getFailMessage():"");
					MessageDialogs.showWarning((Component)ClientDataCache.getInstance().getFrame(),message);
				}
				return true;					
			}
			else if(msg instanceof ChequeMessage) {
				ChequeMessage chMessage = (ChequeMessage)msg;
				if(chMessage.getRequestType() !=null){
					// The receipt panel is used only when the message key also marks the institute
					// module. CHQ_ISSUE_REC with any other key is ignored, as are request types
					// not listed here.
					if(chMessage.getRequestType().equals("CHQ_ISSUE_REC") && chMessage.getMsg_key() != null && chMessage.getMsg_key().equals("FOR_INSTITUTE_MODULE")){
						String name="Fees Detail For Receipt";
						AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
						if(panelTopComponent==null)
						{
							panelTopComponent= new AsuiReportPanelTopComponent();
							panelTopComponent.setReportType("Fees Detail For Receipt");
						}
						panelTopComponent.open();					
						panelTopComponent.setResponse(chMessage);
						panelTopComponent.requestActive();
						panelTopComponent.setVisible(true);	
					}
					else if(chMessage.getRequestType().equals("CHQ_ISSUE_REC_ADMSN")){
						// Admission cheque replies reach the ledger dialog only when it is open.
						NewAdmissionDialog alDialog = navigator.getLedgerDialog(false);
						if(alDialog != null)
							alDialog.handleMessage(chMessage);	
					}
				}
				return true;					
			}
			else if(msg instanceof WingMessage) {
				WingMessage wMessage = (WingMessage)msg;
				// 319 means success for both add and update. On failure the submit button is
				// re-enabled so the user can retry.
				if(wMessage.getOperation() !=null && wMessage.getOperation().equals("ADD_WINGS") ){
					if(wMessage.isOriginalClient()){
						// WingsDialog.getInstance may return null here, which is why each use
						// below is checked.
						WingsDialog wDialog = WingsDialog.getInstance();
						if(wMessage.getResponse_id() == 319){
							MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Wings Added successfully");
							// On a successful add, the message itself is appended to the
							// registry's wing list.
							WingRegistry.getInstance().getWings().add(wMessage);
							if(wDialog != null)
								wDialog.dispose();
						}else{
							if(wDialog != null)
								wDialog.setSubmitEnabled(true);
							// On failure the dialog stays open with its submit button enabled
							// again, and the warning includes the server's fail message when there
							// is one.
							MessageDialogs.showWarning((Component)ClientDataCache.getInstance().getFrame(),"Wings Added Failed \n" + (wMessage.getFailMessage() != null ? wMessage.getFailMessage() : ""));
						}
					}
				}else if(wMessage.getOperation() !=null && wMessage.getOperation().equals("UPDATE_WINGS") ){
					if(wMessage.isOriginalClient()){
						WingsDialog wDialog = WingsDialog.getInstance();
						if(wMessage.getResponse_id() == 319){
							MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Wings Added successfully");
							
							// Update replaces the wing that has the same id by removing it and
							// then appending the new message.
							WingRegistry.getInstance().getWings().removeIf(w -> {
								if(w.getId()==wMessage.getId()){
									return true;
								}
								else{
									return false;
								}
								});
							
							WingRegistry.getInstance().getWings().add(wMessage);
							if(wDialog != null)
								wDialog.dispose();
						}else{
							if(wDialog != null)
								wDialog.setSubmitEnabled(true);
							MessageDialogs.showWarning((Component)ClientDataCache.getInstance().getFrame(),"Wings Added Failed \n" + (wMessage.getFailMessage() != null ? wMessage.getFailMessage() : ""));
						}
					}
				}
				return true;
			}
			else if(msg instanceof WingQueryMessage) {
				WingQueryMessage wMessage = (WingQueryMessage)msg;
				// GET_ALL_WINGS under msg_key refreshes the registry. Under reportType, the same
				// value opens the Wings report instead.
				if(wMessage.getMsg_key() !=null && wMessage.getMsg_key().equals("GET_ALL_WINGS")){
					// Replaces the registry's whole wing list with the one carried by the message.
					WingRegistry.getInstance().setWings(wMessage.getWings());
				}else if(wMessage.getReportType() !=null && wMessage.getReportType().equals("GET_ALL_WINGS")){
					AsuiReportPanelTopComponent panelTopComponent =
						(AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Wings Report");
					if(panelTopComponent==null)
					{
						panelTopComponent= new AsuiReportPanelTopComponent();
						panelTopComponent.setReportType("Wings Report");
					}
					// Unlike the FeeMonth panels, these panels receive their response before
					// open().
					panelTopComponent.setResponse(wMessage);
					panelTopComponent.open();
					panelTopComponent.requestActive();
					panelTopComponent.setVisible(true);
				}else if(wMessage.getReportType() !=null && wMessage.getReportType().equals("GET_CLASS_COLLECTION")){
					AsuiReportPanelTopComponent panelTopComponent =
						(AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Class Collection Report");
					if(panelTopComponent==null)
					{
						panelTopComponent= new AsuiReportPanelTopComponent();
						panelTopComponent.setReportType("Class Collection Report");
					}
					panelTopComponent.setResponse(wMessage);
					panelTopComponent.open();
					panelTopComponent.requestActive();
					panelTopComponent.setVisible(true);
				}
				return true;
			}

		}
		// Reached for other module names and for unmatched types of this module.
		return false;
	}

	// 726 means the class was saved, 727 that saving failed and 721 that it was a duplicate. Class
	// listeners are told of both outcomes.
	private void handleClassResponse(ClassInfo item) {
		if(item.getResponse_id() == 726){
			if(classesById == null)
				classesById = new Hashtable<Long, ClassInfo>();
			if(classesByName == null)
				classesByName = new Hashtable<String, ClassInfo>();
			if(classes == null)
				classes = new Vector<ClassInfo>();

			// A modify response does not re-add the class, so the cached object keeps its old
			// entry.
			if(!item.isModifyRequest()){
				classesById.put(item.getId(), item);
				classesByName.put(item.getName(), item);
				classes.add(item);
			}
			// Clears the class name cache so getClassNames rebuilds it.
			classNames = null;

			// The success dialog appears only on the sending client, but the class listeners on
			// every client hear about both success and failure.
			if(item.isOriginalClient()){
				if(item.isModifyRequest())
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Class updated successfully!");
				else 
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Class entered successfully!");
			}
			// Class listeners come from InstituteCache. They are registered by addListener with a
			// MessageListener or by registerListener with a key.
			Enumeration classMessageListeners = InstituteCache.getInstance().getClassListeners().elements();
			while(classMessageListeners.hasMoreElements()){
				MessageListener cml = (MessageListener)classMessageListeners.nextElement();
				cml.onClassSaved(item);
			}
		}
		else{
			// Failure dialogs here appear on every client, not only on the sender.
			if(item.getResponse_id() == 727){
				if(item.isModifyRequest())
					MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Class updated failed");
				else 
					MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Class entered failed");
			}
			else if(item.getResponse_id() == 721){
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
			}
			else{
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Error Code:" + item.getResponse_id());
			}
			Enumeration classMessageListeners = InstituteCache.getInstance().getClassListeners().elements();
			while(classMessageListeners.hasMoreElements()){
				MessageListener cml = (MessageListener)classMessageListeners.nextElement();
				cml.onClassFailed(item);
			}
		}
	}

	private void handleSectionResponse(SectionMessage item) {
		// 728 means success and 729 failure. Listeners get onSectionSaved for both new and
		// modified sections, but only new sections enter the caches.
		if(item.getResponse_id() == 728){
			if(!item.isModifyRequest()){
				if(sectionsById == null)
					sectionsById = new Hashtable<Long, SectionMessage>();
				if(sectionsByName == null)
					sectionsByName = new Hashtable<String, SectionMessage>();

				sectionsById.put(item.getId(), item);
				sectionsByName.put(item.getName(), item);
				if(sections == null)
					sections = new Vector<SectionMessage>();
				sections.add(item);

				if(item.isOriginalClient())
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Section entered successfully!");

				Enumeration sectionMessageListeners = InstituteCache.getInstance().getSectionListeners().elements();
				while(sectionMessageListeners.hasMoreElements()){
					SectionListener smh = (SectionListener)sectionMessageListeners.nextElement();
					smh.onSectionSaved(item);
				}
				// The returns keep both success paths from falling through to onSectionFailed at
				// the end.
				return;
			}
			else{
				if(item.isOriginalClient())
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Section updated successfully!");

				Enumeration sectionMessageListeners = InstituteCache.getInstance().getSectionListeners().elements();
				while(sectionMessageListeners.hasMoreElements()){
					SectionListener smh = (SectionListener)sectionMessageListeners.nextElement();
					smh.onSectionSaved(item);
				}
				return;
			}
		}
		else if(item.getResponse_id() == 729){
			// Failure dialogs appear on every client. Every code other than 728 ends with
			// onSectionFailed, including 721 and unknown codes.
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Section entered failed");
		}
		else if(item.getResponse_id() == 721){
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
		}
		else{
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Error Code:" + item.getResponse_id());
		}
		Enumeration sectionMessageListeners = InstituteCache.getInstance().getSectionListeners().elements();
		while(sectionMessageListeners.hasMoreElements()){
			SectionListener smh = (SectionListener)sectionMessageListeners.nextElement();
			smh.onSectionFailed(item);
		}
	}

	private void handleWeightageResponse(WeightageMessage item) {
		// 730 means success, 731 failure and 732 a duplicate. The class of the weightage must
		// already be cached so its name can key weightagesByKey.
		if(item.getResponse_id() == 730){
			if(weightagesByName == null)
				weightagesByName = new Hashtable<Long,WeightageMessage>();
			if(weightagesByKey == null)
				weightagesByKey = new Hashtable<String, WeightageMessage>();
			if(weightagesById == null)
				weightagesById = new Hashtable<Long,WeightageMessage>();

			// A repeated success for the same weightage or class replaces the table entries, but
			// appends another copy to the vector.
			weightagesByName.put(item.getId(), item);
			weightagesById.put(item.getClassId(), item);
			weightagesByKey.put(getClassById(Long.valueOf(item.getClassId())).getName(), item);

			if(weightages == null)
				weightages = new Vector<WeightageMessage>();
			weightages.add(item);

			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Weightage entered successfully!");

			Enumeration weightageMessageListeners = InstituteCache.getInstance().getWeightageListeners().elements();
			while(weightageMessageListeners.hasMoreElements()){
				WeightageListener wmh = (WeightageListener)weightageMessageListeners.nextElement();
				wmh.onWeightageSaved();
			}
			// Returning here keeps the success path from reaching the failure notifications below.
			return;
		}
		else if(item.getResponse_id() == 731){
			// As with sections, failure dialogs appear on every client, and every code other than
			// 730 notifies onWeightageFailed.
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Weightage entered failed");
		}
		else if(item.getResponse_id() == 732){
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
		}
		else{
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Error Code:" + item.getResponse_id());
		}
		Enumeration weightageMessageListeners = InstituteCache.getInstance().getWeightageListeners().elements();
		while(weightageMessageListeners.hasMoreElements()){
			WeightageListener wmh = (WeightageListener)weightageMessageListeners.nextElement();
			wmh.onWeightageFailed();
		}
	}
	public final void sendMessage(Message msg, boolean broadcast){
		ClientDataCache.getInstance().submitRequest(msg);
	}

	// The name must be non-null, since it is trimmed. Only the argument is trimmed, so a stored
	// name that carries spaces of its own is not found.
	public final Long getAcademicYearIdByName(String name) {
		// Returns 0 when no year with the trimmed name exists.
		Long id = (long) 0 ;
		YearInfo year;
		if((year = getYearByName(name.trim())) != null)
			id = year.getId();
		return id;
	}

	// The id must be non-null. The stored name is trimmed before it is returned.
	public final String getYearName(Long id){
		// Returns an empty string when the id is unknown.
		String yName = "";
		YearInfo year;
		if((year = getYearById(id.longValue())) != null)
			yName = year.getName();
		return yName.trim();
	}

	// Returns the vector itself, or null before any quota arrives.
	public final Vector<QuotaMessage> getQuotas() {
		return quotas;
	}

	public final QuotaMessage getQuotaById(Long id){
		// This table stays null until quotas arrive, unlike the null-checked getQuotaByName.
		return quotasById.get(id);
	}

	public final QuotaMessage getQuotaByName(String name){
		if(quotasByName == null)
			return null;
		else
			return quotasByName.get(name);
	}

	// Forms are kept in InstituteCache, keyed by id, and the result is cast to FormInfo.
	public final FormInfo getFormById(Long id) {
		return (FormInfo)InstituteCache.getInstance().getFormsById().get(id);
	}

	// Takes a class id, because weightagesById is keyed by class. Both weightage tables stay null
	// until a weightage arrives.
	public final WeightageMessage getWeightageById(Long id) {
		return weightagesById.get(id);
	}

	// Takes a class name, the key that both the load and the 730 response use for this table.
	public final WeightageMessage getWeightageByKey(String key) {
		return weightagesByKey.get(key);
	}

	public final EntryInfo getEntryById(Long id){
		return InstituteCache.getInstance().getEntryById(id);
	}

	// Fee elements live in InstituteCache. The fee element and DelCharge handlers keep its name
	// table in step with its list.
	public final FeeElementMessage getFeeElementByName(String name){
		return InstituteCache.getInstance().getFeeElementsByName().get(name);
	}

	// Linear scan of the ClientContext fee list. Returns null when no element has the id.
	public final FeeElementMessage getFeeElementById(long id){
		FeeElementMessage item = null;
		// getFeeElementList is read again on every pass, and the first element with the id wins.
		for(int i=0; i<InstituteCache.getInstance().getFeeElementList().size();i++){
			item = InstituteCache.getInstance().getFeeElementList().elementAt(i);
			if(item.getId() == id)
				return item;
		}
		return null;
	}

	// Returns the subject types as CourseInfo, not the subjects. getSubjectsListAll returns the
	// subjects.
	public final Vector<CourseInfo> getSubjectsList() {
		return subjectTypes;
	}

	// Reads the table directly, so it needs a subject type to have arrived first.
	// getSubjectTypeByName checks for null and returns null instead.
	public final CourseInfo getSubjectTypeById(Long id) {
		return subjectTypesById.get(id);
	}

	public final CourseInfo getSubjectTypeByName(String name) {
		if(subjectTypesByName == null)
			return null;
		else
			return subjectTypesByName.get(name);
	}

	public final Vector<TermMessage> getTermsList() {
		return terms;
	}

	// Both term lookups read their tables directly, so they need at least one term to have been
	// cached.
	public final TermMessage getTermById(Long id) {
		return termsById.get(id);
	}

	public final TermMessage getTermByName(String name){
		return termsByName.get(name);
	}

	// Never returns null; an empty vector is installed on first use.
	public final Vector<ClassInfo> getClassesList() {
		if(classes == null)
			classes = new Vector<ClassInfo>();
		return classes;
	}

	/** = getClassById(Long) (the student list's int class ids). */
	public final ClassInfo getClassById(long id) {
		return classesById.get(Long.valueOf(id));
	}

	// Reads classesById directly, so the classes must have arrived first. The long overload boxes
	// its argument and does the same.
	public final ClassInfo getClassById(Long id) {
		return classesById.get(id);
	}

	public final ClassInfo getClassByName(String name) {
		return classesByName.get(name);
	}

	public final Vector<SectionMessage> getSectionsList() {
		return sections;
	}

	// The section lookups have the same precondition: a section must have been cached first.
	public final SectionMessage getSectionById(Long id) {
		return sectionsById.get(id);
	}

	public final SectionMessage getSectionByName(String name){
		return sectionsByName.get(name);
	}

	private void handleGradeResponse(GradeMessage item) {
		// 724 means the grade was created. On failure the dialog is limited to the sending client,
		// but listeners are always told.
		if(item.getResponse_id() == 724){
			if(gradesById == null)
				gradesById = new Hashtable<Long, GradeMessage>();
			if(gradesByName == null)
				gradesByName = new Hashtable<String, GradeMessage>();

			gradesById.put(item.getId(), item);
			gradesByName.put(item.getName(), item);

			if(grades == null)
				grades = new Vector<GradeMessage>();
			grades.add(item);

			if(item.isOriginalClient()){
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Grade created successfully!");
			}
			// Grade listeners come from ClientDataCache, unlike the class and section listeners,
			// which live in InstituteCache.
			Enumeration gradeMessageListeners = ClientDataCache.getInstance().getGradeListeners().elements();
			while(gradeMessageListeners.hasMoreElements()){
				GradeListener cmh = (GradeListener)gradeMessageListeners.nextElement();
				cmh.onGradeSaved();
			}			
		}
		else{
			// The server's fail message is appended to the warning whenever one was sent.
			if(item.isOriginalClient()){
				if(item.getResponse_id() == 725){
					String message = "Grade created failed \n" + (item.getFailMessage() != null ? item.getFailMessage() : "");
					MessageDialogs.showWarning((Component)ClientDataCache.getInstance().getFrame(), message);
				}
				else if(item.getResponse_id() == 721){
					String message = "Duplicate entry failed \n"+(item.getFailMessage() != null ? item.getFailMessage() : "");
					MessageDialogs.showWarning((Component)ClientDataCache.getInstance().getFrame(), message);
				}
				else{
					String message = "Error Code:"+item.getResponse_id() + " \n"+(item.getFailMessage() != null ? item.getFailMessage() : "");
					MessageDialogs.showWarning((Component)ClientDataCache.getInstance().getFrame(), message);
				}
			}
			Enumeration gradeMessageListeners = ClientDataCache.getInstance().getGradeListeners().elements();
			while(gradeMessageListeners.hasMoreElements()){
				GradeListener cmh = (GradeListener)gradeMessageListeners.nextElement();
				cmh.onGradeFailed();
			}			
		}
	}

	private void handleTermResponse(TermMessage item) {
		// 722 means created, 723 failed and 721 duplicate. 659 means deleted and 660 deletion
		// failed, while 661 and 662 cover modification. Only creation updates the caches here.
		if(item.getResponse_id() == 722){
			if(termsById == null)
				termsById = new Hashtable<Long, TermMessage>();
			if(termsByName == null)
				termsByName = new Hashtable<String, TermMessage>();

			termsById.put(item.getId(), item);
			termsByName.put(item.getName(), item);

			if(terms == null)
				terms = new Vector<TermMessage>();
			terms.add(item);

			// Only creation clears termNames. The deletion and modification codes below leave the
			// caches and that list unchanged and only notify.
			termNames = null;
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Term entered successfully!");

			Enumeration termMessageListeners = InstituteCache.getInstance().getTermListeners().elements();
			while(termMessageListeners.hasMoreElements()){
				TermListener tmh = (TermListener)termMessageListeners.nextElement();
				tmh.onTermSaved(item);
			}
		}
		else if(item.getResponse_id() == 723){
			// Failure dialogs here appear on every client.
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Term entered failed");
			Enumeration termMessageListeners = InstituteCache.getInstance().getTermListeners().elements();
			while(termMessageListeners.hasMoreElements()){
				TermListener tmh = (TermListener)termMessageListeners.nextElement();
				tmh.onTermFailed();
			}
		}
		else if(item.getResponse_id() == 721){
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
			Enumeration termMessageListeners = InstituteCache.getInstance().getTermListeners().elements();
			while(termMessageListeners.hasMoreElements()){
				TermListener tmh = (TermListener)termMessageListeners.nextElement();
				tmh.onTermFailed();
			}
		}
		else if(item.getResponse_id() == 660){
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Term deletion failed.");
		}
		else if(item.getResponse_id() == 659){
			// Deletion and modification messages appear on every client as well.
			MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Term deletion successfully");
			Enumeration termMessageListeners = InstituteCache.getInstance().getTermListeners().elements();
			while(termMessageListeners.hasMoreElements()){
				TermListener tmh = (TermListener)termMessageListeners.nextElement();
				tmh.onTermDeleted(item);
			}			
		}
		else if(item.getResponse_id() == 661){
			MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Term modification successfully");
			Enumeration termMessageListeners = InstituteCache.getInstance().getTermListeners().elements();
			while(termMessageListeners.hasMoreElements()){
				TermListener tmh = (TermListener)termMessageListeners.nextElement();
				tmh.onTermSaved(item);
			}			
		}
		else if(item.getResponse_id() == 662){
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Term modification failed.");
			Enumeration termMessageListeners = InstituteCache.getInstance().getTermListeners().elements();
			while(termMessageListeners.hasMoreElements()){
				TermListener tmh = (TermListener)termMessageListeners.nextElement();
				tmh.onTermFailed();
			}
		}
		else{
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Error Code:" + item.getResponse_id());
		}
	}

	private void handleSubjectTypeResponse(CourseInfo item) {
		// 719 means success and 720 failure. A modify response only notifies and does not touch
		// the caches.
		if(item.getResponse_id() == 719){
			if(!item.isModifyRequest()){
				if(subjectTypesById == null)
					subjectTypesById = new Hashtable<Long, CourseInfo>();
				if(subjectTypesByName == null)
					subjectTypesByName = new Hashtable<String, CourseInfo>();

				subjectTypesById.put(item.getId(), item);
				subjectTypesByName.put(item.getName(), item);

				if(subjectTypes == null)
					subjectTypes = new Vector<CourseInfo>();
				subjectTypes.add(item);

				if(item.isOriginalClient())
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Subject Type entered successfully!");
				Enumeration subjectTypeMessageListeners = InstituteCache.getInstance().getSubjectTypeListeners().elements();
				while(subjectTypeMessageListeners.hasMoreElements()){
					SubjectTypeListener stmh = (SubjectTypeListener)subjectTypeMessageListeners.nextElement();
					stmh.onSubjectTypeSaved(item);
				}
			}
			else{
				if(item.isOriginalClient())
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Subject Type updated successfully!");
				Enumeration subjectTypeMessageListeners = InstituteCache.getInstance().getSubjectTypeListeners().elements();
				while(subjectTypeMessageListeners.hasMoreElements()){
					SubjectTypeListener stmh = (SubjectTypeListener)subjectTypeMessageListeners.nextElement();
					stmh.onSubjectTypeSaved(item);
				}
			}
		}
		else{
			// Failures appear on every client, and every code other than 719 notifies
			// onSubjectTypeFailed.
			if(item.getResponse_id() == 720){
				if(!item.isModifyRequest())
					MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Subject Type created failed");
				else
					MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Subject Type updated failed");
			}
			else if(item.getResponse_id() == 721){
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
			}
			else{
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Error Code:" + item.getResponse_id());
			}
			Enumeration subjectTypeeMessageListeners = InstituteCache.getInstance().getSubjectTypeListeners().elements();
			while(subjectTypeeMessageListeners.hasMoreElements()){
				SubjectTypeListener stmh = (SubjectTypeListener)subjectTypeeMessageListeners.nextElement();
				stmh.onSubjectTypeFailed(item);
			}			
		}
	}

	private void handleSubjectResponse(SubjectMessage item) {
		// 566 means saved, 564 failed and 565 duplicate. Codes other than these are ignored
		// silently.
		if(item.getResponse_id() == 566){
			if(!item.isModifyRequest()){
				if(subjectsByName == null)
					subjectsByName = new Hashtable<String, SubjectMessage>();
				if(subjectsById == null)
					subjectsById = new Hashtable<Long, SubjectMessage>();

				subjectsById.put(item.getId(), item);
				subjectsByName.put(item.getName(), item);
				if(subjects == null)
					subjects = new Vector<SubjectMessage>();

				subjects.add(item);	

				// Clears subjectNames so that getSubjectNames rebuilds it from the vector.
				subjectNames = null;
				if(item.isOriginalClient())
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Subject created successfully!");

				Enumeration subjectMessageListeners = InstituteCache.getInstance().getSubjectListeners().elements();
				while(subjectMessageListeners.hasMoreElements()){
					SubjectListener smh = (SubjectListener)subjectMessageListeners.nextElement();
					smh.onSubjectSaved(item);
				}				
			}
			else{
				if(item.isOriginalClient())
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Subject updated successfully!");
				Enumeration subjectMessageListeners = InstituteCache.getInstance().getSubjectListeners().elements();
				while(subjectMessageListeners.hasMoreElements()){
					SubjectListener smh = (SubjectListener)subjectMessageListeners.nextElement();
					smh.onSubjectSaved(item);
				}				
			}
		}
		else{
			if(item.getResponse_id() == 564){
				// The else belongs to the inner if. The sending client therefore sees the create
				// or update failure text, and other clients see no dialog. Listeners are told on
				// every client.
				if(item.isOriginalClient())
					if(!item.isModifyRequest())
						MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Subject created failed");
					else
						MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Subject updated failed");
				Enumeration subjectMessageListeners = InstituteCache.getInstance().getSubjectListeners().elements();
				while(subjectMessageListeners.hasMoreElements()){
					SubjectListener smh = (SubjectListener)subjectMessageListeners.nextElement();
					smh.onSubjectFailed(item);
				}				
			}
			else if(item.getResponse_id() == 565){
				if(item.isOriginalClient())
					MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
				Enumeration subjectMessageListeners = InstituteCache.getInstance().getSubjectListeners().elements();
				while(subjectMessageListeners.hasMoreElements()){
					SubjectListener smh = (SubjectListener)subjectMessageListeners.nextElement();
					smh.onSubjectDuplicate(item);
				}							
			}
		}
	}

	private void handleQuotaResponse(QuotaMessage item) {
		// 752 means created, 753 failed and 754 a duplicate name. A new quota is written both to
		// this handler's tables and to ClientContext's own copies.
		switch(item.getResponse_id()){
		case 752:{
			if(quotasById == null)
				quotasById = new Hashtable<Long, QuotaMessage>();
			if(quotasByName == null)
				quotasByName = new Hashtable<String, QuotaMessage>();
			quotasById.put(item.getId(), item);
			quotasByName.put(item.getName(), item);
			if(quotas == null)
				quotas = new Vector<QuotaMessage>();
			quotas.add(item);

			// InstituteCache's quota list and tables must already exist, because they are written
			// without null checks.
			InstituteCache.getInstance().getQuotaList().add(item);
			InstituteCache.getInstance().getQuotasById().put(item.getId(), item);
			InstituteCache.getInstance().getQuotasByName().put(item.getName(), item);

			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Quota created successfully!");
			// Quota listeners are kept in ClientDataCache.
			Enumeration quotaMessageListeners = ClientDataCache.getInstance().getQuotaListeners().elements();
			while(quotaMessageListeners.hasMoreElements()){
				QuotaListener qmh = (QuotaListener)quotaMessageListeners.nextElement();
				qmh.onQuotaCreated();
			}			
			break;
		}
		case 753:{
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Quota creation failed");
			Enumeration quotaMessageListeners = ClientDataCache.getInstance().getQuotaListeners().elements();
			while(quotaMessageListeners.hasMoreElements()){
				QuotaListener qmh = (QuotaListener)quotaMessageListeners.nextElement();
				qmh.onQuotaFailed();
			}			
			break;
		}
		case 754:{
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Quota name already exist");
			Enumeration quotaMessageListeners = ClientDataCache.getInstance().getQuotaListeners().elements();
			while(quotaMessageListeners.hasMoreElements()){
				QuotaListener qmh = (QuotaListener)quotaMessageListeners.nextElement();
				qmh.onQuotaDuplicate();
			}			
			break;
		}
	}   
}

private void handleRelationResponse(RelationEntry item) {
	// A delete response is identified by msg_key, not by the response code. Only the sending
	// client removes the entry from the shared relation list, and 754 means success here.
	if(item.getMsg_key() != null && item.getMsg_key().trim().equals("DELETE_RELATION")){
		if(item.isOriginalClient()){
			if(item.getResponse_id() == 754){
				// Only the shared list is trimmed here. relationsById and relationsByName keep the
				// deleted entry.
				InstituteCache.getInstance().getRelationList().removeIf(t -> {
					if(t.getId()==item.getId()){
						return true;
					}
					else{
						return false;
					}
				});
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Relation Delete successfully");
			}
			else
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Relation Delete Failed");
		}
		return;
	}
	switch(item.getResponse_id()){
	case 773:{
		if(item.isOriginalClient()){
			// 773 with the modify flag reports a failed modification, otherwise a failed creation.
			if(item.isModifyRequest())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Relation Modify failed");
			else
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Relation creation failed");
		}
		Enumeration itemListeners = InstituteCache.getInstance().getRelationListeners().elements();
		while(itemListeners.hasMoreElements()){
			FormListener qmh = (FormListener)itemListeners.nextElement();
			qmh.onRelationFailed();
		}			
		break;
	}
	case 774:{
		// On modify, the cached relation is renamed and stored under the new name. The list entry
		// is then swapped for the incoming message.
		if(item.isModifyRequest()){
			// The relation must already be in relationsById. Worked example: renaming relation 5
			// from "A" to "B" renames the cached object and stores it under 5 and under "B". In
			// relationsByName, "A" still points at that same object. The list entry for 5 is then
			// replaced by the incoming message.
			RelationEntry re = InstituteCache.getInstance().getRelationsById().get(item.getId());
			re.setName(item.getName());
			InstituteCache.getInstance().getRelationsById().put(item.getId(), re);
			InstituteCache.getInstance().getRelationsByName().put(item.getName(), re);
			InstituteCache.getInstance().getRelationList().removeIf(t -> {
				if(t.getId()==item.getId()){
					return true;
				}
				else{
					return false;
				}
				});
			InstituteCache.getInstance().getRelationList().add(item);
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Relation Modify successfully!");
		}else{
			// A new relation enters both tables and the list.
			InstituteCache.getInstance().getRelationsById().put(item.getId(), item);
			InstituteCache.getInstance().getRelationsByName().put(item.getName(), item);
			InstituteCache.getInstance().getRelationList().add(item);
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Relation created successfully!");
		}
		// Listeners hear onRelationSaved for both creation and modification, on every client.
		Enumeration itemListeners = InstituteCache.getInstance().getRelationListeners().elements();
		while(itemListeners.hasMoreElements()){
			FormListener qmh = (FormListener)itemListeners.nextElement();
			qmh.onRelationSaved(item);
		}			
		break;
	}
	case 775:{
		if(item.isOriginalClient())
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Relation name already exists");
		Enumeration itemListeners = InstituteCache.getInstance().getRelationListeners().elements();
		while(itemListeners.hasMoreElements()){
			FormListener qmh = (FormListener)itemListeners.nextElement();
			qmh.onRelationDuplicate();
		}			
		break;
	}
}
}

private void handleAttendanceResponse(AttendanceMessage item) {
	switch(item.getResponse_id()){

	// 776, 777 and 778 cover record entry. 1039 and 1040 cover attendance.
	case 776:{
		// Record and attendance dialogs appear only on the sending client, and no cache changes
		// here.
		if(item.isOriginalClient())
			MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Record entered successfully!");
		break;
	}
	case 777:{
		if(item.isOriginalClient())
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Record entry failed");
		break;
	}
	case 778:{
		if(item.isOriginalClient())
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
		break;
	}
	case 1039:{
		if(item.isOriginalClient())
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Attendance entry failed");
		break;
	}
	case 1040:{
		if(item.isOriginalClient()){
			// Yes closes the attendance dialog and No clears it for the next entry. Any other
			// answer leaves it as it is.
			int response = MessageDialogs.showConfirm((Component)ClientDataCache.getInstance().getFrame(),(Object)"Attendance entered successfully!\n Do you want to close this Form? ", "Success");
			// The attendance dialog is fetched with false, so nothing is cleared or closed when it
			// is not open.
			AbsentStudentsDialog aDialog = navigator.getAttendanceDialog(false);
			if(response == JOptionPane.NO_OPTION){
				if(aDialog != null)
					aDialog.clearForm();
			}
			else if(response == JOptionPane.YES_OPTION){
				if(aDialog != null)
					aDialog.dispose();
			}				
		}
		if(item.hasPromotions()){
			for(PromotionMessage promotion: (Vector<PromotionMessage>)item.getPromotions()){
				PromotionCache.getInstance();
				promotion.getStudentId();
			}
		}
	}
	}
}

private void handleChargesResponse(ChargesMessage item) {
	// The request type selects the action. The two "List" variants build an HTML summary and ask
	// whether to clear every charge of a class or of a person.
	if(item.getRequestType().equals("GetChargesForPerson")){
		// The ledger dialog is created if needed and given the charges.
		NewAdmissionDialog alDialog = navigator.getLedgerDialog(true);
		alDialog.setCharges(item);
	}
	else if(item.getRequestType().equals("GetCChargesList")){
		StringBuffer text = new StringBuffer();
		text.append("<html><body><table border=1>");
		text.append("<tr><td><b>Charge Name</b></td><td><b>Monthly</b></td><td><b>Yearly</b></td>");
		for(int i = 0; i<item.getParameters().size(); i++){
			FeeParameterMessage parameter = (FeeParameterMessage) item.getParameters().elementAt(i);
			// Each parameter's fee element must be in InstituteCache's list, because its name is
			// read from getFeeElementById's result.
			text.append("<tr><td>"+ getFeeElementById(parameter.getFeeElementId()).getName() + "</td>");
			ClientDataCache.getInstance().getMenuState();
			// Each amount is formatted through the shared AdcNumberFormatter, one per cell. The
			// totals row uses the totals carried by the message rather than a sum computed here.
			text.append("<td>"+AdcNumberFormatter.getDefault().setAmount(parameter.getMonthlyAmount())+"</td>");
			ClientDataCache.getInstance().getMenuState();
			text.append("<td>"+AdcNumberFormatter.getDefault().setAmount(parameter.getYearlyAmount())+"</td>");
			text.append("</tr>");				
		}
		text.append("<tr><td><b>Total</b></td><td><b>");
		ClientDataCache.getInstance().getMenuState();
		text.append(AdcNumberFormatter.getDefault().setAmount(item.getMonthlyTotal())+"</b></td>");
		ClientDataCache.getInstance().getMenuState();
		text.append("<td><b>" + AdcNumberFormatter.getDefault().setAmount(item.getYearlyTotal()) + "</b></td></tr>");
		text.append("</table>");
		// In the class variant the target id is a class id, and that class must be cached.
		text.append("<br><b>Do you want to clear all the charges for " + getClassById(Long.valueOf(item.getTargetId())).getName() + " Class?</b></br>");
		text.append("</body></html>");

		// A delete request is sent only when the user confirms. Its reply comes back as a
		// StudentOperationMessage with the operation DelCCharges or DelPCharges.
		int result = MessageDialogs.showConfirm((Component)ClientDataCache.getInstance().getFrame(),text, "Clear");
		// Any answer other than Yes leaves the charges untouched and sends nothing.
		if (result == JOptionPane.YES_OPTION){
			StudentOperationMessage delRequest = new StudentOperationMessage();
			delRequest.setOperation("DelCCharges");
			delRequest.setModuleName("INS");
			delRequest.setTargetId(item.getTargetId());
			ClientDataCache.getInstance().sendRequest(delRequest);
		}
	}
	else if(item.getRequestType().equals("GetPChargesList")){
		StringBuffer text = new StringBuffer();
		text.append("<html><body><table border=1>");
		text.append("<tr><td><b>Charge Name</b></td><td><b>Monthly</b></td><td><b>Yearly</b></td>");
		for(int i = 0; i<item.getParameters().size(); i++){
			FeeParameterMessage parameter = (FeeParameterMessage)item.getParameters().elementAt(i);
			text.append("<tr><td>"+ getFeeElementById(parameter.getFeeElementId()).getName() + "</td>");
			ClientDataCache.getInstance().getMenuState();
			text.append("<td>"+AdcNumberFormatter.getDefault().setAmount(parameter.getMonthlyAmount())+"</td>");
			ClientDataCache.getInstance().getMenuState();
			text.append("<td>"+AdcNumberFormatter.getDefault().setAmount(parameter.getYearlyAmount())+"</td>");
			text.append("</tr>");				
		}
		text.append("<tr><td><b>Total</b></td><td><b>");
		ClientDataCache.getInstance().getMenuState();
		text.append(AdcNumberFormatter.getDefault().setAmount(item.getMonthlyTotal())+"</b></td>");
		ClientDataCache.getInstance().getMenuState();
		text.append("<td><b>" + AdcNumberFormatter.getDefault().setAmount(item.getYearlyTotal()) + "</b></td></tr>");
		text.append("</table>");
		// In the person variant the target id is a student id, looked up in studentsById.
		text.append("<br><b>Do you want to clear all the charges for " + getStudentById(Long.valueOf(item.getTargetId())).getName() + "?</b></br>");
		text.append("</body></html>");

		int result = MessageDialogs.showConfirm((Component)ClientDataCache.getInstance().getFrame(),text, "Clear");
		if (result == JOptionPane.YES_OPTION){
			StudentOperationMessage delRequest = new StudentOperationMessage();
			delRequest.setOperation("DelPCharges");
			delRequest.setModuleName("INS");
			delRequest.setTargetId(item.getTargetId());
			ClientDataCache.getInstance().sendRequest(delRequest);
		}

	}
	else if(item.getRequestType().trim().equals("GetCCharges")){
		// Class and person charges share one dialog. The student mode flag tells it which kind of
		// target it is loading.
		ChargesDialog2 cmf = navigator.getChargesDialog(true);
		cmf.setStudentMode(false);
		cmf.loadCharges(item.getParameters(), item);
		cmf.setLocation(ClientUtils.getCenteredLocation(cmf.getSize()));
		cmf.setVisible(true);
	}
	else if(item.getRequestType().trim().equals("GetPCharges")){
		ChargesDialog2 cmf = navigator.getChargesDialog(true);
		cmf.setStudentMode(true);
		cmf.loadCharges(item.getParameters(), item);
		cmf.setLocation(ClientUtils.getCenteredLocation(cmf.getSize()));
		cmf.setVisible(true);
	}
	else if(item.getRequestType().trim().equals("CCharges")){
		// 758 means saved. Each targeted class gets the new totals and is removed and then
		// re-appended, which moves it to the end of the classes vector.
		if(item.getResponse_id() == 758){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Class charges entered successfully!");
			Enumeration cChargesMessageListeners = InstituteCache.getInstance().getChargesListeners().elements();
			while(cChargesMessageListeners.hasMoreElements()){
				ChargesListener cf = (ChargesListener)cChargesMessageListeners.nextElement();
				cf.onChargesSaved(item);
			}
			for(int i = 0; i<item.getTargetIds().size(); i++){
				long id = (Long)item.getTargetIds().elementAt(i);
				// Reads classes directly, so the classes must have arrived. Worked example: with
				// classes [A, B, C] and B targeted, B gets the totals and the vector ends as [A,
				// C, B].
				for(int j = 0; j<classes.size(); j++){
					ClassInfo ci = classes.elementAt(j);
					if(id == ci.getId()){
						ci.setMonthlyCharges(item.getMonthlyTotal());
						ci.setYearlyCharges(item.getYearlyTotal());
						classes.remove(j);
						classes.add(ci);
					}
				}
			}
		}//End if resposne id
		else if(item.getResponse_id() == 759){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Class charges entry failed");
			Enumeration cChargesMessageListeners = InstituteCache.getInstance().getChargesListeners().elements();
			while(cChargesMessageListeners.hasMoreElements()){
				cChargesMessageListeners.nextElement();
			}
		}
		else if(item.getResponse_id() == 760){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed.");
			Enumeration cChargesMessageListeners = InstituteCache.getInstance().getChargesListeners().elements();
			while(cChargesMessageListeners.hasMoreElements()){
				cChargesMessageListeners.nextElement();
			}
		}
	}//End C Charges
	else{
		// Any request type not matched above is treated as individual charges.
		if(item.getResponse_id() == 758){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Individual charges entered successfully!");
			// Individual charges are written onto the matching student, which is then re-added to
			// the student index under its registration id and admission number.
			for(int i = 0; i<item.getTargetIds().size(); i++){
				long id = (Long)item.getTargetIds().elementAt(i);
				// Students are found by scanning the index list. Each match is removed by position
				// and added back through the index under its two keys.
				for(int j = 0; j<StudentRegistry.getInstance().getStudentIndex().getStudents().size(); j++){
					Admission student = StudentRegistry.getInstance().getStudentIndex().getStudents().elementAt(j);
					if(id == student.getId()){
						student.setYearlyCharges(item.getYearlyTotal());
						student.setMonthlyCharges(item.getMonthlyTotal());
						StudentRegistry.getInstance().getStudentIndex().getStudents().remove(j);
						StudentRegistry.getInstance().getStudentIndex().add(Long.valueOf(student.getRegistrationId()), student.getAdmissionNo(), student);
					}
				}
			}
			Enumeration iChargesMessageListeners = InstituteCache.getInstance().getChargesListeners().elements();
			while(iChargesMessageListeners.hasMoreElements()){
				ChargesListener cf = (ChargesListener)iChargesMessageListeners.nextElement();
				cf.onChargesSaved(item);
			}
		}//End if resposne id
		else if(item.getResponse_id() == 759){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Individual charges entry failed");
			Enumeration iChargesMessageListeners = InstituteCache.getInstance().getChargesListeners().elements();
			while(iChargesMessageListeners.hasMoreElements()){
				iChargesMessageListeners.nextElement();
			}
		}
		else if(item.getResponse_id() == 760){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
			Enumeration iChargesMessageListeners = InstituteCache.getInstance().getChargesListeners().elements();
			while(iChargesMessageListeners.hasMoreElements()){
				iChargesMessageListeners.nextElement();
			}
		}
	}//End I Charges	
}

public final Vector<LectureRoomMessage> getLectureRooms(){
	return lectureRooms;
}

// Reads the table directly, so rooms must have arrived first.
public final LectureRoomMessage getLectureRoomByName(String roomName){
	return lectureRoomsByName.get(roomName);
}

// Fees come from InstituteCache. getFeeByName returns null when the name table is absent.
public final FeeInfo getFeeById(Long id){
	return (FeeInfo)InstituteCache.getInstance().getFeesById().get(id);
}

public final FeeInfo getFeeByName(String name){
	if(InstituteCache.getInstance().getFeesByName() == null)
		return null;
	else
		return (FeeInfo)InstituteCache.getInstance().getFeesByName().get(name);
}

public final Vector<SubjectMessage> getSubjectsListAll() {
	return subjects;
}

public final SubjectMessage getSubjectById(Long id) {
	return subjectsById.get(id);
}
public final SubjectMessage getSubjectByName(String name) {
	return subjectsByName.get(name);
}

// The Subject, Term, Class, Section and Relation openers share one MasterFormDialog. Each sets the
// form type, resets the dialog and shows it. openQuotaMaster below does not reset it.
public static boolean openSubjectMaster() {
	MasterFormDialog formDialog = MasterFormDialog.getInstance();
	formDialog.setFormType("Subject");
	formDialog.reset();
	formDialog.setDialogVisible(true);	
	return true;
}

public final FormInfo getFormByName(String name) {
	return (FormInfo)InstituteCache.getInstance().getFormsByName().get(name);
}

// Takes a class name, since batches are keyed by class. getGroup reads the id-keyed table instead.
public final BatchInfo getGroupByKey(String key){
	return groupsByKey.get(key);
}

public final Vector<ClassInfo> getClassesAll(){
	return classes;
}

// The handlers in this class remove students from this list, add them to it and set fields on its
// elements.
public static Vector<Admission> getStudents(){
	return StudentRegistry.getInstance().getStudentIndex().getStudents();
}

// Each overload stores the listener under its sender in the table for that listener type, so a
// second registration by the same sender replaces the first. FormListener goes to the relation
// listeners and MessageListener to the class listeners. A listener that implements several of
// these interfaces must be cast to choose an overload.
public final void addListener(Object sender, SubjectListener listener){
	InstituteCache.getInstance().getSubjectListeners().put(sender, listener);
}

public final void addListener(Object sender, ModuleListener listener){
	InstituteCache.getInstance().getModuleListeners().put(sender, listener);
}

public final void addListener(Object sender, LectureRoomListener listener){
	InstituteCache.getInstance().getLectureRoomListeners().put(sender, listener);
}

public final void addListener(Object sender, FormListener listener){
	InstituteCache.getInstance().getRelationListeners().put(sender, listener);
}

public final void addListener(Object sender, QuotaListener listener){
	ClientDataCache.getInstance().getQuotaListeners().put(sender, listener);
}

public final void addListener(Object sender, MessageListener listener){
	InstituteCache.getInstance().getClassListeners().put(sender, listener);
	
}

public final void addListener(Object sender, SectionListener listener){
	InstituteCache.getInstance().getSectionListeners().put(sender, listener);
}

public final void addListener(Object sender, FeeElementListener listener){
	InstituteCache.getInstance().getFeeElementListeners().put(sender, listener);
}

public final void addListener(Object sender, StudentListener listener){
	InstituteCache.getInstance().getStudentListeners().put(sender, listener);
	
}

// 572 means created, 570 failed and 571 a duplicate. 640 and 639 report modification, while 642
// and 641 report deletion. Only creation changes the caches.
private void handleLectureRoomResponse(LectureRoomMessage item){
	if(item.getResponse_id() == 572){
		if(lectureRoomsById == null)
			lectureRoomsById = new Hashtable<Long, LectureRoomMessage>();
		if(lectureRoomsByName == null)
			lectureRoomsByName = new Hashtable<String, LectureRoomMessage>();

		lectureRoomsById.put(item.getId(), item);
		lectureRoomsByName.put(item.getName(), item);

		if(lectureRooms == null)
			lectureRooms = new Vector<LectureRoomMessage>();
		lectureRooms.add(item);

		if(item.isOriginalClient())
			MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Lecture Room entered successfully!");

		Enumeration lectureRoomMessageListeners = InstituteCache.getInstance().getLectureRoomListeners().elements();
		while(lectureRoomMessageListeners.hasMoreElements()){
			LectureRoomListener stmh = (LectureRoomListener)lectureRoomMessageListeners.nextElement();
			stmh.onRoomCreated();
		}
	}else if(item.getResponse_id() == 570){
		if(item.isOriginalClient())
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Lecture Room entered failed");
		Enumeration lectureRoomMessageListeners = InstituteCache.getInstance().getLectureRoomListeners().elements();
		while(lectureRoomMessageListeners.hasMoreElements()){
			LectureRoomListener stmh = (LectureRoomListener)lectureRoomMessageListeners.nextElement();
			stmh.onRoomFailed();
		}
	}else if(item.getResponse_id() == 571){
		if(item.isOriginalClient())
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
		Enumeration lectureRoomMessageListeners = InstituteCache.getInstance().getLectureRoomListeners().elements();
		while(lectureRoomMessageListeners.hasMoreElements()){
			LectureRoomListener stmh = (LectureRoomListener)lectureRoomMessageListeners.nextElement();
			stmh.onRoomDuplicate();
		}
	}
	else if(item.getResponse_id() == 640){
		// Successful modifications and deletions notify listeners only on the sending client. A
		// failed modification notifies every client.
		if(item.isOriginalClient()){
			MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(), "Lecture Room Modified Successfully.");
			Enumeration classMessageListeners = InstituteCache.getInstance().getLectureRoomListeners().elements();
			while(classMessageListeners.hasMoreElements()){
				LectureRoomListener cml = (LectureRoomListener)classMessageListeners.nextElement();
				cml.onRoomModified(item);
			}
		}
	}
	else if(item.getResponse_id() == 639){
		if(item.isOriginalClient()){
			String message = "Lecture Room Modified  Failed. \n" + (item.getFailMessage() != null ? item.getFailMessage() : "");
			MessageDialogs.showWarning((Component)ClientDataCache.getInstance().getFrame(), message);
		}
		Enumeration classMessageListeners = InstituteCache.getInstance().getLectureRoomListeners().elements();
		while(classMessageListeners.hasMoreElements()){
			LectureRoomListener cml = (LectureRoomListener)classMessageListeners.nextElement();
			cml.onRoomModifyFailed();
		}
	}
	else if(item.getResponse_id() == 641){
		if(item.isOriginalClient()){
			MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(), "Lecture Room Deleted Failed.");
			Enumeration classMessageListeners = InstituteCache.getInstance().getLectureRoomListeners().elements();
			while(classMessageListeners.hasMoreElements()){
				LectureRoomListener cml = (LectureRoomListener)classMessageListeners.nextElement();
				cml.onRoomDeleteFailed();
			}
		}
	}
	else if(item.getResponse_id() == 642){
		if(item.isOriginalClient()){
			MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(), "Lecture Room Deleted Success.");
			Enumeration classMessageListeners = InstituteCache.getInstance().getLectureRoomListeners().elements();
			while(classMessageListeners.hasMoreElements()){
				LectureRoomListener cml = (LectureRoomListener)classMessageListeners.nextElement();
				cml.onRoomDeleted(item);
			}
		}
	}
	
}

// Returns the same object as getDialogFactory.
public final InstituteDialogs getNavigator(){
	return navigator;
}

public final Vector<AcademicYearMessage> getAcademicYearsList() {
	return academicYears;
}

// Installing an empty table means a lookup before any year arrives returns null instead of
// failing. getAcademicYearByName does the same.
public final AcademicYearMessage getAcademicYearById(Long id) {
	if(academicYearsById == null)
		academicYearsById = new Hashtable<Long, AcademicYearMessage>();
	return academicYearsById.get(id);
}

public final AcademicYearMessage getAcademicYearByName(String name) {
	if(academicYearsByName == null)
		academicYearsByName = new Hashtable<String, AcademicYearMessage>();
	return academicYearsByName.get(name);
}

public static Admission getStudentByAdmissionKey(String key){
	return StudentRegistry.getInstance().getStudentIndex().find((Object)key);
}

private void handleAcademicYearResponse(AcademicYearMessage item) {
	// 578 means created. The year name cache is reset, and academicYearId follows the new year
	// only when that year is flagged current.
	if(item.getResponse_id() == 578){
		if(academicYearsById == null)
			academicYearsById = new Hashtable<Long, AcademicYearMessage>();
		if(academicYearsByName == null)
			academicYearsByName = new Hashtable<String, AcademicYearMessage>();

		// The new year is cached on every client.
		academicYearsById.put(item.getId(), item);
		academicYearsByName.put(item.getName(), item);

		if(academicYears == null)
			academicYears = new Vector<AcademicYearMessage>();
		if(item.isCurrent())
			academicYearId = item.getId();
		academicYears.add(item);
		// Reset so that getAcademicYearNames picks up the new year.
		academicYearNames = null;

		if(item.isOriginalClient())
			MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Academic Year created successfully!");

		Enumeration itemMessageListeners = InstituteCache.getInstance().getAcademicYearListeners().elements();
		while(itemMessageListeners.hasMoreElements()){
			AcademicYearListener bmh = (AcademicYearListener)itemMessageListeners.nextElement();
			bmh.onYearSaved();
		}
	}
	else{
		if(item.getResponse_id() == 576){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Academic Year created failed");
			Enumeration itemMessageListeners = InstituteCache.getInstance().getAcademicYearListeners().elements();
			while(itemMessageListeners.hasMoreElements()){
				AcademicYearListener bmh = (AcademicYearListener)itemMessageListeners.nextElement();
				bmh.onYearFailed();
			}
		}
		else if(item.getResponse_id() == 577){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
			Enumeration itemMessageListeners = InstituteCache.getInstance().getAcademicYearListeners().elements();
			while(itemMessageListeners.hasMoreElements()){
				AcademicYearListener bmh = (AcademicYearListener)itemMessageListeners.nextElement();
				bmh.onYearDuplicate();
			}
		}
		else if(item.getResponse_id() == 740){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Academic Year modification failed");
			Enumeration itemMessageListeners = InstituteCache.getInstance().getAcademicYearListeners().elements();
			while(itemMessageListeners.hasMoreElements()){
				AcademicYearListener bmh = (AcademicYearListener)itemMessageListeners.nextElement();
				bmh.onYearFailed();
			}
		}
		else if(item.getResponse_id() == 736){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Academic year Information Updated! Application needs to be restarted for proper working.");
			// The year in the message becomes current on every client. Both current fields move to
			// it, its old copy is dropped from the vector, and every other year's flag is cleared
			// before it is appended.
			academicYearId = item.getId();
			currentAcademicYearName = item.getName();
			if(academicYearsById == null)
				academicYearsById = new Hashtable<Long, AcademicYearMessage>();
			if(academicYearsByName == null)
				academicYearsByName = new Hashtable<String, AcademicYearMessage>();

			academicYearsById.put(item.getId(), item);
			academicYearsByName.put(item.getName(), item);
			if(academicYears == null)
				academicYears = new Vector<AcademicYearMessage>();
			else{
				AcademicYearMessage aym;
				// Worked example: with years 3 and 5 and a message for year 3, index 0 is removed
				// and i steps back, so year 5, now at index 0, is still visited and cleared. The
				// vector ends as [5, 3].
				for(int i =0; i<academicYears.size(); i++){
					aym = academicYears.elementAt(i);
					if(aym.getId() == item.getId()){
						academicYears.removeElementAt(i);
						i--;
					}
					else{
						aym.setCurrent(false);
					}
				}
			}
			// academicYearNames is left as it was on this path.
			academicYears.add(item);
			Enumeration itemMessageListeners = InstituteCache.getInstance().getAcademicYearListeners().elements();
			while(itemMessageListeners.hasMoreElements()){
				((AcademicYearListener)itemMessageListeners.nextElement()).onYearSaved();
			}
		}
	}
}

private void handleStudentResponse(Admission item) {
	switch(item.getResponse_id()){
	// 562, 13 and 771 are failures. 563 means a new student and 772 a modified student.
	case 562:{
		// The failure codes only notify listeners. No dialog is shown from here.
		Enumeration studentMessageListeners = InstituteCache.getInstance().getStudentListeners().elements();
		while(studentMessageListeners.hasMoreElements()){
			StudentListener smh = (StudentListener)studentMessageListeners.nextElement();
			smh.onStudentFailed(item);
		}
		break;
	}
	case 563:{
			// New students go in through the index's put, while the bulk load and the 772 path use
			// add.
			StudentRegistry.getInstance().getStudentIndex().put(Long.valueOf(item.getRegistrationId()), item.getAdmissionNo(), item);
			StudentRegistry.getInstance().getStudentsById().put(item.getId(), item);

			// refreshList is always called with "Personal_Info".
			String className = "Personal_Info";
			if(className.equals("Personal_Info")){
				ClientDataCache.getInstance().refreshList(className);
			}

			Enumeration studentMessageListeners = InstituteCache.getInstance().getStudentListeners().elements();
			while(studentMessageListeners.hasMoreElements()){
				StudentListener smh = (StudentListener)studentMessageListeners.nextElement();
				smh.onStudentSaved(item);
			}
		break;
	}
	case 13: {
		Enumeration studentMessageListeners = InstituteCache.getInstance().getStudentListeners().elements();
		while(studentMessageListeners.hasMoreElements()){
			StudentListener smh = (StudentListener)studentMessageListeners.nextElement();
			smh.onStudentFailed(item);
		}
		break;
	}		
	case 771:{ 
		Enumeration studentMessageListeners = InstituteCache.getInstance().getStudentListeners().elements();
		while(studentMessageListeners.hasMoreElements()){
			StudentListener smh = (StudentListener)studentMessageListeners.nextElement();
			smh.onStudentFailed(item);
		}
		break;
	}
	case 772:{
			// The old object is looked up by id and removed from the index list before the new
			// object is added, so the list holds a single entry for that student.
			Admission item2 = StudentRegistry.getInstance().getStudentsById().get(item.getId());
			// Vector.remove(Object) removes the first element equal to the old object.
			StudentRegistry.getInstance().getStudentIndex().getStudents().remove(item2);
			StudentRegistry.getInstance().getStudentIndex().add(Long.valueOf(item.getRegistrationId()), item.getAdmissionNo(), item);
			StudentRegistry.getInstance().getStudentsById().put(item.getId(), item);

			Enumeration studentMessageListeners = InstituteCache.getInstance().getStudentListeners().elements();
			while(studentMessageListeners.hasMoreElements()){
				StudentListener smh = (StudentListener)studentMessageListeners.nextElement();
				smh.onStudentSaved(item);
			}
		break;
	}
	}
}

private void handleFeeElementResponse(FeeElementMessage item) {
	// The name field also works as a command. GET_LATE_FEE_MASTER opens the dialog, and
	// LATE_FEE_MASTER reports on a save with 578 for success and 576 for failure.
	if(item.getName().trim().equals("GET_LATE_FEE_MASTER")){
		LateFeeMasterDialog fDialog = navigator.getLateFeeMasterDialog(true);
		// The late fee master dialog is created if needed, loaded with the element, centred and
		// shown.
		fDialog.setFeeElement(item);
		fDialog.setLocation(ClientUtils.getCenteredLocation(fDialog.getSize()));
		fDialog.setVisible(true);
	}
	else if(item.getName().trim().equals("LATE_FEE_MASTER")){
		if(item.getResponse_id() == 578){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Late Fee Master Entered Successfully");
		}
		else if(item.getResponse_id() == 576){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Late Fee Master Failed");
		}
	}
	else{
		if(item.getResponse_id() == 749){
			// Modify removes every cached element with the same id from the list and from both
			// tables, then stores the incoming element.
			if(item.isModifyRequest()){
				FeeElementMessage item2;
				for(int i=0; i< InstituteCache.getInstance().getFeeElementList().size();i++){
					item2 = InstituteCache.getInstance().getFeeElementList().elementAt(i);
					if(item.getId() == item2.getId()){
						InstituteCache.getInstance().getFeeElementList().removeElement(item2);
						InstituteCache.getInstance().getFeeElementsById().remove(item2.getId());
						InstituteCache.getInstance().getFeeElementsByName().remove(item2.getName());
					}
				}
				// The incoming element is appended to the end of the list once the old copies are
				// removed.
				InstituteCache.getInstance().getFeeElementList().add(item);

				InstituteCache.getInstance().getFeeElementsById().put(item.getId(), item);
				InstituteCache.getInstance().getFeeElementsByName().put(item.getName(), item);
			}
			else{
				// A new element enters both tables and the list.
				InstituteCache.getInstance().getFeeElementsById().put(item.getId(), item);
				InstituteCache.getInstance().getFeeElementsByName().put(item.getName(), item);
				InstituteCache.getInstance().getFeeElementList().add(item);
			}

			// Listeners are notified only on the sending client, and the return ends the method
			// there.
			if(item.isOriginalClient()){
				if(item.isModifyRequest())
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Charge/Concession modified successfully!");
				else
					MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Charge/Concession created successfully!");
				Enumeration FeeElementMessageListeners = InstituteCache.getInstance().getFeeElementListeners().elements();
				while(FeeElementMessageListeners.hasMoreElements()){
					FeeElementListener fmedm = (FeeElementListener)FeeElementMessageListeners.nextElement();
					fmedm.onFeeElementSaved();
				}
				return;
			}
		}
		else if(item.getResponse_id() == 751){
			// A failure notifies the listeners on every client.
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Charge/Concession creation failed");
			Enumeration FeeElementMessageListeners = InstituteCache.getInstance().getFeeElementListeners().elements();
			while(FeeElementMessageListeners.hasMoreElements()){
				FeeElementListener fmedm = (FeeElementListener)FeeElementMessageListeners.nextElement();
				fmedm.onFeeElementFailed();
			}
		}
	}
}

private void handlePromotionResponse(PromotionMessage item) {
	switch(item.getResponse_id()){
	case 581:{
		// A modify or duplicate response updates the promotion in place and returns early, so it
		// skips the batch allocation callback at the end of the method.
		if(item.isModifyRequest() || item.isDuplicateRequest()){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),(item.isModifyRequest()?"Modification ":"Promotion")+" done successfully!");
			// promotionsById must exist here. That holds once the bulk load carried promotions or
			// a new promotion has been cached. The updated promotion replaces the student's entry
			// in the table, and the promotions vector is not changed.
			promotionsById.put(item.getStudentId(), item);

			// Only modifications reach the listeners. A duplicate response shows its dialog and
			// updates the table without notifying anyone.
			if(item.isModifyRequest()){
				Enumeration promotionMessageListeners = InstituteCache.getInstance().getPromotionListeners().elements();
				while(promotionMessageListeners.hasMoreElements()){
					PromotionListener smh = (PromotionListener)promotionMessageListeners.nextElement();
					smh.onPromotionModified();
				}				
			}
			return;
		}
		else{
			// A new promotion is cached only when it belongs to the current academic year.
			if(item.getAcademicYearId() == academicYearId){
				if(promotions == null)
					promotions = new Vector<PromotionMessage>();
				if(promotionsById == null)
					promotionsById = new Hashtable<Long, PromotionMessage>();
				promotionsById.put(item.getStudentId(), item);
				promotions.add(item);
			}
		}
		break;
	}
	case 579:{
		if(item.isOriginalClient())
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),(item.isModifyRequest()?"Modification":"Promotion")+" has failed!"+ ((item.getFailMessage() != null) ? item.getFailMessage() : ""));
		break;
	}
	case 580:{
		if(item.isOriginalClient())
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame()," Student has already exist with RollNo "+item.getRollNo()+".\n So you can not proceed.");
		break;
	}
	}
	// Every promotion response other than the early return reaches the batch allocation dialog,
	// including failures and unknown codes.
	AllocateRollNoDialog allocationDialog = navigator.getBatchAllocationDialog(true);
	// The allocation dialog is created if needed, so promotion replies always reach it.
	allocationDialog.onPromotion(item);
}

public final boolean openLocationDialog() {
	// The location dialog is created if needed, centred for its current size and shown.
	UserLocationDialog loDialog = navigator.getUserLocationDialog(true);
	loDialog.setLocation(ClientUtils.getCenteredLocation(loDialog.getSize()));
	loDialog.setVisible(true);
	return true;
}

public static boolean openTermMaster() {
	MasterFormDialog formDialog = MasterFormDialog.getInstance();
	formDialog.setFormType("Term Master");
	formDialog.reset();
	formDialog.setDialogVisible(true);		
	return true;
}

public static boolean openClassMaster() {
	MasterFormDialog formDialog = MasterFormDialog.getInstance();
	formDialog.setFormType("Class");
	formDialog.reset();
	formDialog.setDialogVisible(true);		
	return true;
}

public static boolean openSectionMaster() {
	MasterFormDialog formDialog = MasterFormDialog.getInstance();
	formDialog.setFormType("Section");
	formDialog.reset();
	formDialog.setDialogVisible(true);		
	return true;
}

public static boolean openEntryDialog() {
	EntryDialog fDialog = EntryDialog.getInstance();
	fDialog.open("");
	return true;
}

public static boolean openRelationMaster() {
	MasterFormDialog formDialog = MasterFormDialog.getInstance();
	formDialog.setFormType("Relation");
	formDialog.reset();
	formDialog.setDialogVisible(true);		
	return true;
}

public static boolean openQuotaMaster() {
	MasterFormDialog formDialog = MasterFormDialog.getInstance();
	formDialog.setFormType("Quota");
	formDialog.setDialogVisible(true);		
	return true;
}


public final boolean openSubjectRelationDialog() {
	SubjectRelationDialog studentSearchDialog= navigator.getSubjectRelationDialog(true);
	studentSearchDialog.setLocation(ClientUtils.getCenteredLocation(studentSearchDialog.getSize()));
	studentSearchDialog.setVisible(true);
	return true;
}


// Built from getClassesList, which is never null, in the order of the classes vector. Class charge
// saves move classes to the end of that vector without resetting this list, so the name order is
// fixed when the list is first built after a reset.
public final ArrayList getClassNames(){
	if(classNames == null){
		classNames = new ArrayList();
		if(getClassesList() != null && getClassesList().size() > 0){
			for(int i =0; getClassesList().size()>i; i++){
				ClassInfo ci = classes.elementAt(i);
				classNames.add(ci.getName());
			}
		}
	}
	// A copy is returned so that callers cannot change the cache. The other name getters follow
	// the same rule.
	return (ArrayList)classNames.clone();
}

// Follows the same lazy pattern. The 578 response resets it, and other year changes do not.
public final ArrayList getAcademicYearNames(){
	if(academicYearNames == null){
		academicYearNames = new ArrayList();
		if(academicYears != null && academicYears.size() > 0){
			for(int i =0; academicYears.size()>i; i++){
				AcademicYearMessage aym = academicYears.elementAt(i);
				academicYearNames.add(aym.getName());
			}
		}
	}
	return (ArrayList)academicYearNames.clone();
}

// Reset only when a new subject is saved.
public final ArrayList getSubjectNames(){
	if(subjectNames == null){
		subjectNames = new ArrayList();
		if(subjects != null && subjects.size() > 0){
			for(int i =0; subjects.size()>i; i++){
				SubjectMessage aym = subjects.elementAt(i);
				subjectNames.add(aym.getName());
			}
		}
	}
	return (ArrayList)subjectNames.clone();
}

// Reset only when a term is created.
public final ArrayList getTermNames(){
	if(termNames == null){
		termNames = new ArrayList();
		if(terms != null && terms.size() > 0){
			for(int i =0; terms.size()>i; i++){
				TermMessage tm = terms.elementAt(i);
				termNames.add(tm.getName());
			}
		}
	}
	return (ArrayList)termNames.clone();
}
private void handleGradeSchemeResponse(GradeSchemeMessage item) {
	// The scheme type selects what is being assigned. "Grades" sets a grade scheme on each target
	// class, and "TPT" sets the transport of each target student.
	if(item.getSchemeType().equals("Grades")){
		if(item.getResponse_id() == 767){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Grade Scheme details entered successfully !");
			// Each target id is a class id whose class must be cached. The class's grade scheme is
			// set to the scheme id.
			for(Long id : (Vector<Long>)item.getTargetIds()){
				getClassById(id).setGradeScheme(item.getSchemeId());
			}
			Enumeration classesMessageListeners = ClientDataCache.getInstance().getGradeSchemeListeners().elements();
			while(classesMessageListeners.hasMoreElements()){
				GradeSchemeListener sdh = (GradeSchemeListener)classesMessageListeners.nextElement();
				sdh.onGradeSchemeSaved();
			}
		}
		else if(item.getResponse_id() == 766){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Grade Scheme details entered failed");
		}
	}
	else if(item.getSchemeType().equals("TPT")){
		if(item.getResponse_id() == 745){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Transport Details entered/modified successfully!");
			
			if(item.getTargetIds() != null && item.getTargetIds().size() > 0){
				Admission old = null;
				for(int i=0; i< item.getTargetIds().size(); i++){
					// Each target id must be in studentsById. The student's transport is set to
					// the scheme id, and the student is stored again under its keys.
					old = StudentRegistry.getInstance().getStudentsById().get(item.getTargetIds().elementAt(i));
					// Each student is removed from the list and re-added so that its index entries
					// pick up the new transport.
					getStudents().remove(old);
					old.setTransport(item.getSchemeId());
					StudentRegistry.getInstance().getStudentIndex().put(Long.valueOf(old.getRegistrationId()), old.getAdmissionNo(), old);
					StudentRegistry.getInstance().getStudentsById().put(old.getId(), old);
					getStudents().add(old);
				}
			}
			// The transport branch notifies the same grade scheme listeners as the grade branch.
			Enumeration classesMessageListeners = ClientDataCache.getInstance().getGradeSchemeListeners().elements();
			while(classesMessageListeners.hasMoreElements()){
				GradeSchemeListener sdh = (GradeSchemeListener)classesMessageListeners.nextElement();
				sdh.onGradeSchemeSaved();
			}
		}
		else if(item.getResponse_id() == 743){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Transport entered failed");
		}
	}
	else{
		// Any other scheme type shows the raw code on every client.
		MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Error Code:" + item.getResponse_id());
	}
}

private void handleFeeParameterResponse(FeeParameterMessage item) {
	if(item.getResponse_id() == 758){
		if(item.isOriginalClient())
			MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Fee Parameter created successfully!");
		// Fee parameter responses show dialogs only to the sender.
		Enumeration feeParameterMessageListeners = ClientDataCache.getInstance().getQuotaListeners().elements();
		while(feeParameterMessageListeners.hasMoreElements()){
			feeParameterMessageListeners.nextElement();
		}
	}
	else if(item.getResponse_id() == 759){
		if(item.isOriginalClient())
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Fee Parameter creation failed");
		Enumeration feeParameterMessageListeners = ClientDataCache.getInstance().getQuotaListeners().elements();
		while(feeParameterMessageListeners.hasMoreElements()){
			feeParameterMessageListeners.nextElement();
		}
	}
}

private void handleChargeApplicabilityResponse(ChargeApplicabilityMessage item) {
	if(item.getResponse_id() == 761){
		if(item.isOriginalClient())
			MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Charges applied successfully!");
		// Charge applicability listeners are read from the quota listener list and cast, so they
		// must be registered there.
		Enumeration chargeApplicabilityMessageListeners = ClientDataCache.getInstance().getQuotaListeners().elements();
		while(chargeApplicabilityMessageListeners.hasMoreElements()){
			ChargeApplicabilityListener smh = (ChargeApplicabilityListener)chargeApplicabilityMessageListeners.nextElement();
			smh.onChargesApplied();
		}
	}
	else if(item.getResponse_id() == 762){
		if(item.isOriginalClient())
			MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Charge applicability failed");
		Enumeration chargeApplicabilityMessageListeners = ClientDataCache.getInstance().getQuotaListeners().elements();
		while(chargeApplicabilityMessageListeners.hasMoreElements()){
			ChargeApplicabilityListener smh = (ChargeApplicabilityListener)chargeApplicabilityMessageListeners.nextElement();
			smh.onChargesApplyFailed();
		}
	}
}

public final long getAcademicYearId(){
	return academicYearId;
}

public final Vector getPromotions() {
	return promotions;
}

public final String getCurrentUserName(){
	return ClientDataCache.getInstance().getCurrentUser2().getUserName();
}

public final String getStudentHtml(Long id){
	String htmlString = "";
	Admission item = StudentRegistry.getInstance().getStudentsById().get(id);
	// Returns "" when the student is not cached. The photo path joins the institute's image
	// directory and the photo file with a backslash. Gender must be non-null whenever a date of
	// birth is present, because equals is called on it.
	if(item != null){
		// Gender and the fields after it are built inside the date-of-birth clause, so they appear
		// only when a date of birth is present.
		htmlString = "<html><img src= \"file:"+InstituteCache.getInstance().getInstituteInfo().getImageDirectory()+"\\"+item.getPhotoFile()+"\" width = 100 height = 100 >"
		+"<br> <b> Name: </b>  "+ item.getName() + ((item.getAdmissionNo() == null) ? "" : "<br><b> Adm. No.: </b> "+item.getAdmissionNo())
		+ ((item.getRollNo() == null) ? "" : "<br><b> Roll No.: </b>"+item.getRollNo())
		+ ((item.getDateOfBirth() == null) ? "" : ("<br><b> D.O.B.: </b>"+ClientDataCache.getInstance().getMenuState().formatDate(item.getDateOfBirth())
		+ (item.getGender().equals("M") ? "<br><b> Sex: </b>Male" : "<br><b> Sex: </b>Female")
		+ ((item.getFatherName() == null) ? "" : "<br><b> Father's Name: </b> "+item.getFatherName()) 
		+ ((item.getMotherName() == null) ? "" : "<br><b> Mother's Name: </b> "+item.getMotherName())
		+ ((item.getAddress() == null) ? "" : "<br><b> Address: </b>"+item.getAddress())
		+ ((item.getCity() == null) ? "" : "<br><b> City: </b>"+item.getCity()) 
		+ ((item.getContactNo() == null) ? "" : "<br><b> Contact No.: </b>"+item.getContactNo())
		+ ((item.getMobileNo() == null) ? "" : "<br><b> Mobile No.: </b>"+item.getMobileNo()) + "<p></html>"));
	}
	return htmlString;

}

public final Admission getStudentById(Long id) {
	return StudentRegistry.getInstance().getStudentsById().get(id);
}

public static Admission getStudentByKey(Long key) {
	return StudentRegistry.getInstance().getStudentIndex().find(key);
}

public final ArrayList getSectionNames(){
	ArrayList secNames = new ArrayList();
	if(sections != null && sections.size() > 0){
		for(int i=0; sections.size()>i; i++){
			secNames.add(sections.elementAt(i).getName().trim());
		}
	}
	return secNames;
}

public final String getCurrentAcademicYearName(){
	// Looks up the year by academicYearId, which stays 0 until a current year has arrived.
	return getAcademicYearById(Long.valueOf(academicYearId)).getName();
}

public final PromotionMessage getPromotionByStudentId(long studentId) {
	// Returns null before any promotion has been cached.
	if(promotionsById != null)
		return promotionsById.get(studentId);
	return null;
}

public final YearInfo getYearById(long id) {
	// the academic years are filed as AcademicYearMessage (getAcademicYearById)
	AcademicYearMessage year = getAcademicYearById(id);
	// A new YearInfo carrying only the id and the name is built on each call.
	return year != null ? new YearInfo(year.getId(), year.getName()) : null;
}

public final InstituteInfo getInstituteInfo() {
	return InstituteCache.getInstance().getInstituteInfo();
}

public final String getFullAddress(Admission studentMessage){
	String paddress = "";
	// Gender must be non-null. Worked example: gender "F", no father, mother "M1", no address,
	// city "C", pin "9" and no state give " D/o M1\nC - 9", which is trimmed to "D/o M1\nC - 9".
	if(studentMessage != null){
		// For gender "M" the text is " S/o", and for anything else " D/o". The father's name is
		// used when present, otherwise the mother's.
		paddress = (studentMessage.getGender().equals("M")? " S/o ": " D/o ") 
		+ (studentMessage.getFatherName() != null ? studentMessage.getFatherName() +"\n" : studentMessage.getMotherName() + "\n")
		+ ((studentMessage.getAddress() == null)?"":(studentMessage.getAddress()+"\n"))
		+ ((studentMessage.getCity() == null)?"":studentMessage.getCity()+ ((studentMessage.getPinCode() == null)? "":(" - " + studentMessage.getPinCode())));
		// The state goes on its own line after trimming, so "S/o F1\nA\nC" with state "S" becomes
		// "S/o F1\nA\nC\nS".
		paddress = paddress.trim() + ((studentMessage.getState() == null)? "" : "\n"+studentMessage.getState());
		paddress = paddress.trim().trim();
	}
	return paddress; 
}

public final String getShortAddress(Admission studentMessage){
	String paddress = "";
	if(studentMessage != null){
		// Worked example: address "A", no city and state "S" give "A, ", which is trimmed to "A,"
		// and then becomes "A, S". Address "A", city "C", pin "9" and no state give "A, C - 9".
		paddress = ((studentMessage.getAddress() == null)?"":(studentMessage.getAddress()+", "))
		+ ((studentMessage.getCity() == null)?"":studentMessage.getCity()
				+ ((studentMessage.getPinCode() == null)? "":(" - " + studentMessage.getPinCode())));
		paddress = paddress.trim() + ((studentMessage.getState() == null)? "" : " "+studentMessage.getState());
		paddress = paddress.trim().trim();
	}
	return paddress; 
}

private void handleOperationResponse(StudentOperationMessage item) {
	// Each reply is matched by its operation string. AddTag, ChangeStu, DelStu, DeAllocStuBatch
	// and Fee_Delete are trimmed before the comparison, and the others are not. Codes not listed
	// for an operation do nothing.
	if(item.getOperation() != null && item.getOperation().trim().equals("AddTag")){
		if(item.getResponse_id() == 581){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Tag Added Successfully");
		}
		else if(item.getResponse_id() == 579){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Tag Addition failed");
		}
	}
	else if(item.getOperation() != null && item.getOperation().equals("DelCCharges")){
		if(item.getResponse_id() == 758){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"All Charges Cleared Successfully");
			// Zero charges are written both through the list and through the id and name lookups.
			// Those lookups may return the same objects.
			for(int i = 0; i < getClassesList().size(); i++){
				ClassInfo ci = getClassesList().elementAt(i);
				if(ci.getId() == item.getTargetId()){
					ci.setYearlyCharges(BigDecimal.ZERO);
					ci.setMonthlyCharges(BigDecimal.ZERO);
				}
			}
			// The class must be cached under both its id and its name.
			getClassById(Long.valueOf(item.getTargetId())).setMonthlyCharges(BigDecimal.ZERO);
			getClassById(Long.valueOf(item.getTargetId())).setYearlyCharges(BigDecimal.ZERO);
			getClassByName(getClassById(Long.valueOf(item.getTargetId())).getName()).setMonthlyCharges(BigDecimal.ZERO);
			getClassByName(getClassById(Long.valueOf(item.getTargetId())).getName()).setYearlyCharges(BigDecimal.ZERO);
		}
		else if(item.getResponse_id() == 759){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Unable to clear all charges");
		}
	}
	else if(item.getOperation() != null && item.getOperation().equals("DelPCharges")){
		if(item.getResponse_id() == 758){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"All Charges Cleared Successfully");
			// The student must be cached by id and must be findable in the index by its admission
			// number and by its registration id.
			for(int i = 0; i < getStudents().size(); i++){
				Admission student = getStudents().elementAt(i);
				if(student.getId() == item.getTargetId()){
					student.setYearlyCharges(BigDecimal.ZERO);
					student.setMonthlyCharges(BigDecimal.ZERO);
				}
			}
			getStudentById(Long.valueOf(item.getTargetId())).setMonthlyCharges(BigDecimal.ZERO);
			getStudentById(Long.valueOf(item.getTargetId())).setYearlyCharges(BigDecimal.ZERO);
			getStudentByAdmissionKey(getStudentById(Long.valueOf(item.getTargetId())).getAdmissionNo()).setMonthlyCharges(BigDecimal.ZERO);
			getStudentByAdmissionKey(getStudentById(Long.valueOf(item.getTargetId())).getAdmissionNo()).setYearlyCharges(BigDecimal.ZERO);
			getStudentByKey(Long.valueOf(getStudentById(Long.valueOf(item.getTargetId())).getRegistrationId())).setMonthlyCharges(BigDecimal.ZERO);
			getStudentByKey(Long.valueOf(getStudentById(Long.valueOf(item.getTargetId())).getRegistrationId())).setYearlyCharges(BigDecimal.ZERO);
		}
		else if(item.getResponse_id() == 759){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Unable to clear all charges");
		}
	}
	else if(item.getOperation() != null && item.getOperation().equals("DelCharge")){
		if(item.getResponse_id() == 749){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Fee Element deleted successfully!");
			if(InstituteCache.getInstance().getFeeElementList() != null){
				// The list is null-checked, but both fee element tables must exist once a match is
				// found.
				for(int i = 0; i < InstituteCache.getInstance().getFeeElementList().size(); i++){
					FeeElementMessage feeElement = InstituteCache.getInstance().getFeeElementList().elementAt(i);
					if(item.getTargetId() == feeElement.getId()){
						InstituteCache.getInstance().getFeeElementList().removeElementAt(i);
						InstituteCache.getInstance().getFeeElementsById().remove(feeElement.getId());
						InstituteCache.getInstance().getFeeElementsByName().remove(feeElement.getName());
					}
				}
			}
		}
		else if(item.getResponse_id() == 751){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Fee Element deletion failed");
		}
		else if(item.getResponse_id() == 750){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Fee Element in use, So can't be deleted");
		}
	}
	else if(item.getOperation() != null && item.getOperation().equals("StuTrace")){
		if(item.isOriginalClient()){
			if(item.getResponse_id() == 741){
				// On 741 the first item must be a PromotionMessage, and its student, year, class
				// and section must all be cached for the trace text to be built.
				PromotionMessage promotion = (PromotionMessage)item.getItems().elementAt(0);
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),
						"Name: " + getStudentById(Long.valueOf(promotion.getStudentId())).getName()
						+ "\nAcademic Year: " + getAcademicYearById(Long.valueOf(promotion.getAcademicYearId())).getName()
						+ "\nClass: " + getClassById(Long.valueOf(promotion.getClassId())).getName()
						+ "\nSection: " + getSectionById(Long.valueOf(promotion.getSectionId())).getName()
						+ "\nRoll Number: " + promotion.getRollNo());
			}
			else if(item.getResponse_id() == 742){
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Student not traced ");
			}
		}
	}
	else if(item.getOperation() != null && item.getOperation().equals("InActStu")){
		if(item.getResponse_id() == 741){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Student made inactive successfully");
			// Each item is a Long student id. The status "N" is written through the id lookup,
			// both index keys and the list, and each matching student is added to the index again.
			for(int i = 0; i < item.getItems().size(); i++){
				Long id = (Long)item.getItems().elementAt(i);
				getStudentById(id).setStatus("N");
				getStudentByKey(Long.valueOf(getStudentById(id).getRegistrationId())).setStatus("N");
				getStudentByAdmissionKey(getStudentById(id).getAdmissionNo()).setStatus("N");
				for(int j = 0; j < StudentRegistry.getInstance().getStudentIndex().getStudents().size(); j++){
					Admission student = StudentRegistry.getInstance().getStudentIndex().getStudents().elementAt(j);
					if(student.getId() == id.longValue()){
						// getStudents returns the same list being scanned, so get(j) is the
						// student just matched.
						getStudents().get(j).setStatus("N");
						StudentRegistry.getInstance().getStudentIndex().add(Long.valueOf(student.getRegistrationId()), student.getAdmissionNo(), student);
					}
				}
			}
			String name="Student List";
			AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
			if(panelTopComponent==null)
			{
				panelTopComponent= new AsuiReportPanelTopComponent();
				panelTopComponent.setReportType("Student List");
			}
			// The Student List panel then opens, or is reused, with the operation message as its
			// response, on every client.
			panelTopComponent.open();
			panelTopComponent.setResponse(item);
			panelTopComponent.requestActive();
			panelTopComponent.setVisible(true);
		}
		else if(item.getResponse_id() == 742){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Student inactive failed");
		}
	}
	else if(item.getOperation() != null && item.getOperation().equals("ActStu")){
		if(item.getResponse_id() == 741){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Student made active successfully");
			// Mirrors InActStu, but writes status "A".
			for(int i = 0; i < item.getItems().size(); i++){
				Long id = (Long)item.getItems().elementAt(i);
				getStudentById(id).setStatus("A");
				getStudentByKey(Long.valueOf(getStudentById(id).getRegistrationId())).setStatus("A");
				getStudentByAdmissionKey(getStudentById(id).getAdmissionNo()).setStatus("A");
				for(int j = 0; j < StudentRegistry.getInstance().getStudentIndex().getStudents().size(); j++){
					Admission student = StudentRegistry.getInstance().getStudentIndex().getStudents().elementAt(j);
					if(student.getId() == id.longValue()){
						getStudents().get(j).setStatus("A");
						StudentRegistry.getInstance().getStudentIndex().add(Long.valueOf(student.getRegistrationId()), student.getAdmissionNo(), student);
					}
				}
			}
			String name="Student List";
			AsuiReportPanelTopComponent panelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(name);
			if(panelTopComponent==null)
			{
				panelTopComponent= new AsuiReportPanelTopComponent();
				panelTopComponent.setReportType("Student List");
			}
			panelTopComponent.open();
			panelTopComponent.setResponse(item);
			panelTopComponent.requestActive();
			panelTopComponent.setVisible(true);
		}
		else if(item.getResponse_id() == 742){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Student active failed");
		}
	}
	else if(item.getOperation() != null && item.getOperation().trim().equals("ChangeStu")){
		if(item.getResponse_id() == 741){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Status set successfully");
		}
		else if(item.getResponse_id() == 742){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Status Failed");
		}
	}
	else if(item.getOperation() != null
			&& (item.getOperation().trim().equals("DelStu") || item.getOperation().trim().equals("DeAllocStuBatch"))){
		if(item.getResponse_id() == 741){
			PromotionMessage promotion = null;
			for(int i = 0; i < item.getItems().size(); i++){
				Long id = (Long)item.getItems().elementAt(i);
				// Each item is an allocation id. Matching promotions are marked "U" and dropped
				// from the vector, and the per-student entry is marked as well.
				for(int j = 0; j < promotions.size(); j++){
					// promotions must be non-null here. Each matching promotion is also looked up
					// by student id, so that student's table entry is marked "U" as well when one
					// is held.
					if((promotion = promotions.elementAt(j)).getAllocationId() == id.longValue()){
						promotion.setStatus("U");
						promotions.removeElementAt(j);
						if(getPromotionByStudentId(promotion.getStudentId()) != null)
							getPromotionByStudentId(promotion.getStudentId()).setStatus("U");
					}
				}
			}
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Record Updated Successfully! ");
		}
		else if(item.getResponse_id() == 742){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Record Updation Failed ");
		}
	}
	else if(item.getOperation() != null && item.getOperation().trim().equals("Fee_Delete")){
		// Fee deletion only shows dialogs and changes no cache.
		if(item.getResponse_id() == 749){
			if(item.isOriginalClient())
				MessageDialogs.showSuccess((Component)ClientDataCache.getInstance().getFrame(),"Fee Deleted Successfully! Get a reposting done for proper working!");
		}
		else if(item.getResponse_id() == 751){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Fee Deletion Failed ");
		}
		else if(item.getResponse_id() == 750){
			if(item.isOriginalClient())
				MessageDialogs.showError((Component)ClientDataCache.getInstance().getFrame(),"Fee Deletion Failed. Delete Latest Fee First ");
		}
	}
}

// Opens a master form for the given command code, or looks up a record by name.
public final Object invokeByName(String name, int code) {
	switch(code){
	case 22:
		openClassMaster();
		// Codes that open a dialog return Boolean true and unknown codes return false. Codes 48,
		// 49 and 71 return the record found, or null.
		return true;
	case 23:
		openSectionMaster();
		return true;
	case 24:
		openTermMaster();
		return true;
	case 25:
		openSubjectMaster();
		return true;
	case 27:
		openEntryDialog();
		return true;
	case 28:{
		// The master entry dialog is created if needed, centred and prepared before it is shown
		// each time.
		MasterEntryDialog entryDialog = navigator.getMasterEntryDialog(true);
		entryDialog.setLocation(ClientUtils.getCenteredLocation(entryDialog.getSize()));
		entryDialog.prepare();
		entryDialog.setVisible(true);
		return true;
	}
	case 31:
		openQuotaMaster();
		return true;
	case 38:
		openRelationMaster();
		return true;
	case 48:{
		// academicYears must be non-null. This returns the first year flagged current in vector
		// order, while the bulk load keeps the last such year in academicYearId, so the two differ
		// when several years carry the flag.
		for(int i = 0; i < academicYears.size(); i++){
			AcademicYearMessage year = academicYears.elementAt(i);
			if(year.isCurrent())
				return year;
		}
		return null;
	}
	case 49:
		return getClassByName(name);
	case 71:
		return getSectionByName(name);
	default:
		return false;
	}
}

// The codes match handleCommand: 15 is a student, 48 a year, 49 a class and 71 a section. Unknown
// codes return null.
public final Object invokeById(Long id, int code) {
	switch(code){
	case 15:
		return getStudentById(id);
	case 48:
		return getAcademicYearById(id);
	case 49:
		return getClassById(id);
	case 71:
		return getSectionById(id);
	default:
		return null;
	}
}

// The proceed button text is reset for every report. Unknown report names return null.
public final ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent controls) {
	controls.getProceedButton().setText("Proceed");
	if(reportName.trim().equals("Ungenerated Fees Report")){
		controls.getReportPanel().setName("Ungenerated Fees Report");
		controls.getReportPanel().setToolTipText("This is Ungenerated Feesreport.");
		// Each report model is bound to the shared instance from getInstance, not necessarily to
		// this object, together with the panel's controls.
		return new UngeneratedFeesReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Fee Generation Report")){
		controls.getReportPanel().setName("Fee Generation Report");
		controls.getReportPanel().setToolTipText("This is a Fee Generation Report.");
		return new FeeGenerationReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Fees Master Report")){
		controls.getReportPanel().setName("Fees Master Report");
		controls.getReportPanel().setToolTipText("This is a Fee Master Report.");
		return new FeesMasterReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Late Fee Report")){
		controls.getReportPanel().setName("Late Fee Report");
		controls.getReportPanel().setToolTipText("This is a Late Fee Report.");
		return new LateFeeReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Student List")){
		controls.getReportPanel().setName("Student List");
		controls.getReportPanel().setToolTipText("This is a Student List.");
		return new StudentListReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Staff List")){
		controls.getReportPanel().setName("Staff List");
		controls.getReportPanel().setToolTipText("This is a Staff List.");
		return new StaffListReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Personal Charges Report")){
		controls.getReportPanel().setName("Personal Charges Report");
		controls.getReportPanel().setToolTipText("This is a Personal Charges Report");
		return new PersonalChargesReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Ledger Status Report")){
		controls.getReportPanel().setName("Ledger Status Report");
		controls.getReportPanel().setToolTipText("This is a Ledger Status Report");
		return new LedgerStatusReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Fee Display Report")){
		// Only the Fee Display Report also sets the voucher button's tooltip.
		controls.getVoucherButton().setToolTipText("Generate Voucher");
		controls.getReportPanel().setName("Fee Display Report");
		controls.getReportPanel().setToolTipText("This is a Fee Display Report");
		return new FeeDisplayReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Fees Defaulter Report")){
		controls.getReportPanel().setName("Fees Defaulter Report");
		controls.getReportPanel().setToolTipText("This is a Fees Defaulter Report");
		return new FeesDefaulterReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Personal Receipt Report")){
		controls.getReportPanel().setName("Personal Receipt Report");
		controls.getReportPanel().setToolTipText("This is a Personal Receipt Report");
		return new PersonalReceiptReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Personal Receipt Details Report")){
		controls.getReportPanel().setName("Personal Receipt Details Report");
		controls.getReportPanel().setToolTipText("This is a Personal Receipt Details Report");
		return new PersonalReceiptDetailsReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Fees Detail For Receipt")){
		// The panel name here differs from the requested report name.
		controls.getReportPanel().setName("Fees Detail For Receipt Report");
		controls.getReportPanel().setToolTipText("This is a Personal Receipt Report");
		return new FeesDetailForReceiptReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Allocate New Admission Report")){
		controls.getReportPanel().setName("Allocate New Admission Report");
		controls.getReportPanel().setToolTipText("This is a Allocate New Admissions Report Class");
		return new AllocateNewAdmissionReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Absent Student Report")){
		controls.getReportPanel().setName("Absent Student Report");
		controls.getReportPanel().setToolTipText("This is a Absent Student Report");
		return new AbsentStudentReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Wings Report")){
		controls.getReportPanel().setName("Wings Report");
		controls.getReportPanel().setToolTipText("This is a Wings Report");
		return new WingsReport(getInstance(), controls);
	}
	if(reportName.trim().equals("Class Collection Report")){
		controls.getReportPanel().setName("Class Collection Report");
		controls.getReportPanel().setToolTipText("This is a Class Collection Report");
		return new ClassCollectionReport(getInstance(), controls);
	}
	return null;
}

public final InfoMessage getInfoById(long id) {
	// Infos come from InstituteCache, by id here and by name in getInfoByName.
	return (InfoMessage)InstituteCache.getInstance().getInfosById().get(id);
}
public final InfoMessage getInfoByName(String key) {
	return (InfoMessage)InstituteCache.getInstance().getInfosByName().get(key);
}

public final YearInfo getYearByName(String name) {
	// Goes through getAcademicYearByName, so an unknown name gives null rather than failing.
	AcademicYearMessage year = getAcademicYearByName(name);
	return year != null ? new YearInfo(year.getId(), year.getName()) : null;
}

public final void addListener(Object sender, DataListener listener){
	InstituteCache.getInstance().getDataListeners().put(sender, listener);
}


public final void addListener(Object sender, UpdateListener listener){
	InstituteCache.getInstance().getUpdateListeners().put(sender, listener);
}

public final void logVector(String lbl, Vector vector) {
	// Prints each element's string form on its own line to standard output. The vector must be
	// non-null.
	Iterator it = vector.iterator();
	while(it.hasNext()) {
		Object obj = it.next();
		System.out.println("" + obj);
	}
	ClientDataCache.getInstance();
}

public final MasterInfo getMasterByKey(String shortName) {
	// Masters are keyed by short name here, while getMasterItem reads the same table with a boxed
	// Long id.
	return (MasterInfo)InstituteCache.getInstance().getMastersByKey().get(shortName);
}

public final RelationEntry getRelationById(long id){
	// The id is boxed before the InstituteCache lookup.
	Long id2 = new Long(id);
	return InstituteCache.getInstance().getRelationById(id2);
}

// ---- ReportDataLookup: the institute's names and addresses for the 016 prints ----

public final String getCompanyName() {
	// The company name from ClientDataCache also serves as the school name in getSchoolName and
	// getSchoolTitle.
	return ClientDataCache.getInstance().getCompanyName();
}

public final CompanyInfo getSettings() {
	return ClientDataCache.getInstance().getCompanyInfo().getSettings();
}

/** The current academic year's name (blank until a current year has arrived). */
public final Object getAcademicYear() {
	// Returns "" before a current year arrives, unlike getCurrentAcademicYearName, which reads the
	// looked-up year's name directly.
	AcademicYearMessage year = academicYearsById != null ? academicYearsById.get(Long.valueOf(academicYearId)) : null;
	return year != null ? year.getName() : "";
}

/** The allocation (student, class, section, year, roll number) a student list row stands for. */
public static PromotionMessage toPromotion(com.as.common.messages.StudentBatch batch) {
	PromotionMessage promotion = new PromotionMessage();
	// The person, class and section ids are boxed into the promotion's Long fields, and the year
	// id is passed as it is.
	promotion.setStudentId(Long.valueOf(batch.getPersonId()));
	promotion.setClassId(Long.valueOf(batch.getClassId()));
	promotion.setSectionId(Long.valueOf(batch.getSectionId()));
	promotion.setAcademicYearId(batch.getYearId());
	// Worked example: roll number 12 becomes "12", and a missing roll number stays null.
	promotion.setRollNo(batch.getRollNo() == null ? null : String.valueOf(batch.getRollNo()));
	promotion.setStatus(batch.getStatus());
	return promotion;
}

/** Code of the item last added to a sale (the item sale dialog). */
private String currentItemCode;

public final void setCurrentItemCode(String code) {
	// Holds the code until the next call replaces it.
	currentItemCode = code;
}

public final String getCurrentItemCode() {
	return currentItemCode;
}

/** The sale item (ItemInfo) of that name among the session's items, or null. */
public final com.as.common.messages.ItemInfo findItem(String name) {
	// Only ItemInfo entries with a non-null name are compared, and the first exact match wins.
	for (Object item : SessionInfo.getInstance().getItems(0L, false)) {
		if (item instanceof com.as.common.messages.ItemInfo && ((com.as.common.messages.ItemInfo) item).getName() != null
				&& ((com.as.common.messages.ItemInfo) item).getName().equals(name)) {
			return (com.as.common.messages.ItemInfo) item;
		}
	}
	return null;
}

/** The institute is the company the user works in. */
public final long getInstituteId() {
	Object companyId = ClientDataCache.getInstance().getCompanyInfo().getCompanyId();
	// Worked example: a company id whose string form is " 42 " gives 42, and a null id gives 0. A
	// non-numeric id makes parseLong throw NumberFormatException.
	return companyId == null ? 0L : Long.parseLong(companyId.toString().trim());
}

/** The transport route of that name in the session's route list, or null. */
public final com.as.common.messages.RouteInfo getRouteByName(String name) {
	// Routes are searched only when the session returns a Collection. Any other value yields null.
	if (SessionInfo.getInstance().getRoutes() instanceof java.util.Collection) {
		for (Object route : (java.util.Collection) SessionInfo.getInstance().getRoutes()) {
			// The name is matched against the route's String.valueOf form, which is its toString,
			// not a name getter.
			if (route instanceof com.as.common.messages.RouteInfo && String.valueOf(route).equals(name)) {
				return (com.as.common.messages.RouteInfo) route;
			}
		}
	}
	return null;
}

/** The transport route (conveyance) of that id in the session's route list, or null. */
public final com.as.common.messages.RouteInfo getConveyance(long routeId) {
	if (SessionInfo.getInstance().getRoutes() instanceof java.util.Collection) {
		for (Object route : (java.util.Collection) SessionInfo.getInstance().getRoutes()) {
			// Matched by getRouteId, and the first match wins.
			if (route instanceof com.as.common.messages.RouteInfo && ((com.as.common.messages.RouteInfo) route).getRouteId() == routeId) {
				return (com.as.common.messages.RouteInfo) route;
			}
		}
	}
	return null;
}

/** The student's ledger account (closing balance) by ledger id, or null. */
public final com.as.common.messages.LedgerAccount getLedger(long ledgerId) {
	// Ledger accounts are kept in ClientDataCache by id, and the id is boxed for the lookup.
	return ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(ledgerId));
}

/** A short summary of the student (the student list's tool tip): name, admission number, father, class and contact. */
public final String getStudentSummary(long studentId) {
	Admission student = getStudentById(Long.valueOf(studentId));
	if (student == null) {
		// Returns null when the student is not cached.
		return null;
	}
	StringBuilder text = new StringBuilder("<html><b>").append(student.getName()).append("</b>");
	text.append("<br>Adm. No.: ").append(student.getAdmissionNo());
	if (student.getFatherName() != null) {
		text.append("<br>Father: ").append(student.getFatherName());
	}
	PromotionMessage promotion = getPromotionByStudentId(studentId);
	// The class line is added only when the student has a cached promotion with a class id whose
	// class is also cached.
	if (promotion != null && promotion.getClassId() != null && getClassById(promotion.getClassId()) != null) {
		text.append("<br>Class: ").append(getClassById(promotion.getClassId()).getName());
	}
	if (student.getMobileNo() != null) {
		text.append("<br>Mobile: ").append(student.getMobileNo());
	}
	return text.append("</html>").toString();
}

/** The ledger account of that name as an account record (id, name, type), or null. */
public final com.as.common.messages.AccountMessage getAccount(String name) {
	// A null name returns null without a lookup.
	com.as.common.messages.LedgerAccount ledger = name == null ? null : ClientDataCache.getInstance().getLedgerAccountsByName().get(name);
	if (ledger == null) {
		return null;
	}
	// A new AccountMessage carrying only the id, the name and the type is built on each call.
	com.as.common.messages.AccountMessage account = new com.as.common.messages.AccountMessage();
	account.setId(ledger.getId());
	account.setAccountName(ledger.getAccountName());
	account.setAccountType(ledger.getAccountType());
	return account;
}

public final Person getPerson(long personId) {
	// The cached Admission is returned as the Person.
	return getStudentById(Long.valueOf(personId));
}

public final MasterInfo getMasterItem(long masterId) {
	return (MasterInfo)InstituteCache.getInstance().getMastersByKey().get(Long.valueOf(masterId));
}

public final QuotaMessage getQuota(long quotaId) {
	return getQuotaById(Long.valueOf(quotaId));
}

public final ClassInfo getClassInfo(long classId) {
	return getClassById(Long.valueOf(classId));
}

public final SectionMessage getSection(long sectionId) {
	return getSectionById(Long.valueOf(sectionId));
}

public final SubjectMessage getSubject(long subjectId) {
	return getSubjectById(Long.valueOf(subjectId));
}

public final CourseInfo getSubjectType(long subjectTypeId) {
	return getSubjectTypeById(Long.valueOf(subjectTypeId));
}

public final String getAddressText(Person person) {
	// The person's address is formatted by DocumentPrintHelper, and getSlipAddress puts the name
	// on the line above it.
	return DocumentPrintHelper.formatAddress(person.getAddress());
}

/** Name, then address, as the address slips print them. */
public final String getSlipAddress(Person person) {
	return person.getName() + "\n" + getAddressText(person);
}

// ---- SchoolContext: the institute's records by id for the 016 class list ----

public final String getSchoolName() {
	return getCompanyName();
}

/** The institute's name and address, one under the other. */
public final String getSchoolTitle() {
	// Worked example: name "N" with address "A" gives "N\nA". With no address, the result is just
	// "N".
	String address = ClientDataCache.getInstance().getCompanyAddress();
	return getCompanyName() + (address == null ? "" : "\n" + address);
}

/** The student's name with the parent (S/o or D/o father, else mother). */
public final String getStudentTitle(com.as.common.messages.Student std) {
	Object parent = std.getFatherName() != null ? std.getFatherName() : std.getMotherName();
	// Worked example: gender "M" and father "F1" give "Name S/o F1". With no father and mother
	// "M1", the result is "Name D/o M1". "M".equals makes a null gender count as not "M" instead
	// of failing.
	return std.getName() + ("M".equals(std.getGender()) ? " S/o " : " D/o ") + (parent == null ? "" : parent);
}

/** The student's name with the admission number, as the address slips print it. */
public final String getStudentLabel(com.as.common.messages.Student std) {
	// Worked example: name "N" with admission number 7 gives "N ( Adm. no. 7 )". Without an
	// admission number, the result is just "N".
	return std.getName() + (std.getAdmissionNo() == null ? "" : " ( Adm. no. " + std.getAdmissionNo() + " )");
}

public final com.as.common.messages.Student getStudent(Long stdId) {
	return getStudentById(stdId);
}

public final com.as.common.messages.AdmissionRecord getAdmissionRecord(Long stdId) {
	// Resolves through getAdmissionById to getStudentById.
	return getAdmissionById(stdId);
}

/** The academic year's dates, or null for an unknown year. */
public final com.as.common.Period getPeriod(Long accId) {
	AcademicYearMessage year = getAcademicYearById(accId);
	if (year == null) {
		return null;
	}
	com.as.common.Period period = new com.as.common.Period();
	// The period's id is the academic year id, and its dates are copied from that year.
	period.setId(accId.longValue());
	period.setFromDate(year.getFromDate());
	period.setToDate(year.getToDate());
	return period;
}

public final com.as.common.messages.Year getYear(Long accId) {
	// The cached AcademicYearMessage is returned as the Year.
	return getAcademicYearById(accId);
}

/** The student's transport route (conveyance). */
public final com.as.common.messages.RouteInfo getTransport(Long trsId) {
	// The id must be non-null, because longValue is called on it.
	return getConveyance(trsId.longValue());
}

/** The batch of that class (batches are kept by class id). */
public final com.as.common.messages.Group getGroup(Long crsId) {
	// Keyed by class id. Returns null before any batch or subject relation has arrived.
	return groupsById == null ? null : groupsById.get(crsId);
}

public final ClassInfo getClassInfo(Long claId) {
	return getClassById(claId);
}

public final SectionMessage getSection(Long secId) {
	return getSectionById(secId);
}

public final com.as.common.messages.FeeRecord getFeeRecord(long feeId) {
	return getAcademicYearById(Long.valueOf(feeId));
}

// ---- names the institute dialogs and reports call ----

/** Sends a request of an institute screen (= sendMessage without broadcast). */
public final void sendRequest(Message request) {
	sendMessage(request, false);
}

public final AcademicYearMessage getAcademicYear(Long id) {
	return getAcademicYearById(id);
}

public final Admission getAdmissionById(Long id) {
	return getStudentById(id);
}

/** Keeps an open institute dialog under a name (the central context's dialog registry). */
public final void registerDialog(String name, Object dialog) {
	ClientDataCache.getInstance().registerDialog(name, dialog);
}

/** = registerDialog. */
public final void addDialog(String name, Object dialog) {
	registerDialog(name, dialog);
}

/** A screen that follows class replies (fee months, class status) under a key. */
public final void registerListener(String key, MessageListener listener) {
	// Writes into the same class listener table as addListener with a MessageListener, so string
	// keys and sender objects share that table.
	InstituteCache.getInstance().getClassListeners().put(key, listener);
}

/** A screen that follows the grade schemes (ClientDataCache.getGradeSchemeListeners) under a key. */
public final void registerListener(String key, GradeSchemeListener listener) {
	// handleGradeSchemeResponse notifies these listeners for both grade scheme and transport
	// saves.
	ClientDataCache.getInstance().getGradeSchemeListeners().put(key, listener);
}

/** The grade scheme of that name among the client's grade schemes, or null. */
public final GradeScheme getSchemeByName(String name) {
	for (Object item : ClientDataCache.getInstance().getGradeSchemes()) {
		// Each element is cast to GradeScheme, so the list must hold only grade schemes. The first
		// match wins.
		GradeScheme scheme = (GradeScheme) item;
		if (scheme.getName() != null && scheme.getName().equals(name))
			return scheme;
	}
	return null;
}

/** The grade scheme of that id among the client's grade schemes, or null. */
public final GradeScheme getSchemeById(long id) {
	for (Object item : ClientDataCache.getInstance().getGradeSchemes()) {
		GradeScheme scheme = (GradeScheme) item;
		if (scheme.getId() == id)
			return scheme;
	}
	return null;
}

public final Border createTitledBorder(String title) {
	return ClientDataCache.createTitleBorder(title);
}

/** The dialog navigator (= getNavigator). */
public final InstituteDialogs getDialogFactory() {
	return navigator;
}

public final ClassInfo findClass(String name) {
	return getClassByName(name);
}

public final AcademicYearMessage findAcademicYear(String name) {
	return getAcademicYearByName(name);
}

public final TermMessage findTerm(String name) {
	return getTermByName(name);
}

public final SectionMessage findSection(String name) {
	return getSectionByName(name);
}

public final SubjectMessage findSubject(String name) {
	return getSubjectByName(name);
}

/** The student of a name (or admission number), or null. */
public static Admission findStudent(String name) {
	// The name must be non-null. Each student is tested against its name and then against its
	// admission number, and the first student in list order that matches either is returned.
	for (Admission student : getStudents()) {
		if (name.equals(student.getName()) || name.equals(student.getAdmissionNo())) {
			return student;
		}
	}
	return null;
}

public final Admission getStudentDetails(Long id) {
	return getStudentById(id);
}

public final FeeElementMessage getFeeElement(long id) {
	return getFeeElementById(id);
}

public final ArrayList getYearNames() {
	return getAcademicYearNames();
}

public final long getCurrentYearId() {
	// Returns the same value as getAcademicYearId.
	return academicYearId;
}

public final String getCurrentYearName() {
	// Null until the bulk load or a 736 response sets it, unlike getAcademicYear, which returns
	// "".
	return currentAcademicYearName;
}

public final ArrayList getClasses() {
	// Returns a copy of the cached class names. getSections below builds a new trimmed list on
	// each call.
	return getClassNames();
}

public final ArrayList getSections() {
	return getSectionNames();
}

/** Sends a promotion (allocation) made by the user. */
public final void submitPromotion(PromotionMessage promotion, long userId) {
	// The user id is stamped on the promotion before it is sent.
	promotion.setUserId(userId);
	sendMessage(promotion, false);
}
}
